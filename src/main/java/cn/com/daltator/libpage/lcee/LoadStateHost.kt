/*
 * Fans out each load-state switch: the inherited LoadStateView default runs first, then the same
 * call goes to loadStateView, if one is set.
 */
package cn.com.daltator.libpage.lcee

/**
 * @description 加载状态相关接口
 */
interface LoadStateHost : LoadStateView {

    /**
     * This is null until assigned, for example by LoadStateManager's default initializer, and
     * while it is null the forwarding below does nothing.
     */
    var loadStateView: LoadStateView?

    val loadingRes: Int? get() = null

    val contentRes: Int? get() = null

    val emptyRes: Int? get() = null

    val errorRes: Int? get() = null

    /**
     * @description 切换至Loading状态
     */
    override fun onLoadingState() {
        super.onLoadingState()
        loadStateView?.onLoadingState()
    }

    /**
     * @description 切换至内容为空的状态
     */
    override fun onEmptyState() {
        super.onEmptyState()
        loadStateView?.onEmptyState()
    }

    /**
     * @description 切到到加载错误的状态
     */
    override fun onErrorState() {
        super.onErrorState()
        loadStateView?.onErrorState()
    }

    /**
     * @description 切换至内容加载完毕的状态
     */
    override fun onContentState() {
        super.onContentState()
        loadStateView?.onContentState()
    }

}
