/*
 * Declares the page view that a refresh presenter returns: the refresh layout, the four slot
 * views, and switches for refresh, for load-more and for ending both indicators.
 */
package cn.com.daltator.lib_refresh

import android.view.View
import cn.com.daltator.libpage.page.PageInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface PageRefreshView : PageInfo {

    var refreshLayout: SmartRefreshLayout?

    var mainLayout: View?

    var headerView: View?

    var footerView: View?

    var toolbarView: View?

    fun setRefreshEnabled(enabled: Boolean?)

    fun setLoadMoreEnabled(enabled: Boolean?)

    /**
     * @param error 为 true 时才结束刷新布局的刷新和加载状态
     */
    fun finishLoading(error: Boolean?)
}
