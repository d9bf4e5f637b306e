/*
 * Fills two BaseRefreshPresenter members with defaults: no main layout, and top offsets ignored.
 */
package cn.com.daltator.lib_refresh

/**
 * 可下拉刷新的页面模板：根布局为带 SmartRefreshLayout 的 lib_refresh_parent，
 * 主体布局放在 mainLayout，刷新与加载更多的回调由页面覆盖
 */
abstract class RefreshPageCallBack : BaseRefreshPresenter() {

    override val mainLayout: Int? = null

    override fun setTopOffset(offset: Int?) {}
}
