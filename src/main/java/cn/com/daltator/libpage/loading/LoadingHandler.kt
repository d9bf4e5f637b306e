package cn.com.daltator.libpage.loading

/**
 * The default does nothing; LoadingManager calls a page's own handle only when the page implements
 * this interface.
 */
interface LoadingHandler {
    /**
     * @param loadingDelegate 代理接口，可实现这个接口处理，也可以交给 [LoadingManager] 处理
     */
    fun handle(loadingDelegate: LoadingDelegate?): Unit {}
}
