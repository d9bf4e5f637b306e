/*
 * Lets a page act as a LoadingView that records its own state through the LoadingView defaults and
 * forwards show, dismiss and message calls to a separate delegate view.
 */
package cn.com.daltator.libpage.loading

interface LoadingDelegate : LoadingView {
    /**
     * LoadingView代理类, [LoadingManager] 提供默认实现{@link LoadingDialog}
     */
    var delegate: LoadingView?

    /**
     * 自定义loading文字
     *
     * @return 返回null，显示默认的 loading 文字
     */
    val messageRes: Int?
        get() = null

    /**
     * loading 是否可以取消
     *
     * @return null 默认不可取消
     */
    val isCancelable: Boolean?
        get() = null

    /**
     * 布局文件
     */
    val layoutRes: Int?
        get() = null


    override fun dispatchState(state: LoadingState?) {
        super.dispatchState(state)
    }

    override fun showLoading() {
        // Updates this page's own state first, so it reads Show even while delegate is still null.
        super.showLoading()
        delegate?.showLoading()
    }

    override fun dismissLoading() {
        super.dismissLoading()
        delegate?.dismissLoading()
    }

    override fun setMessage(message: String) {
        delegate?.setMessage(message)
    }

}
