/*
 * Holds what BaseRefreshPresenter.bindPage fills in and forwards each switch to the refresh
 * layout. Every switch does nothing while refreshLayout is null, and a null flag counts as false.
 */
package cn.com.daltator.lib_refresh

import android.view.View
import androidx.databinding.ViewDataBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageRefreshViewImpl : PageRefreshView {
    override var refreshLayout: SmartRefreshLayout? = null

    override var headerView: View? = null

    override var footerView: View? = null

    override var toolbarView: View? = null

    override var mainLayout: View? = null

    /**
     * These bindings stay null unless PageManager.autoInitEnabled was on when bindPage ran.
     */
    var mainBinding: ViewDataBinding? = null

    var headerBinding: ViewDataBinding? = null

    var footerBinding: ViewDataBinding? = null

    override fun getBackgroundColor(): Int? {
        return super.getBackgroundColor()
    }

    override fun setRefreshEnabled(enabled: Boolean?) {
        refreshLayout?.setEnableRefresh(enabled ?: false)
    }

    override fun setLoadMoreEnabled(enabled: Boolean?) {
        refreshLayout?.setEnableLoadMore(enabled ?: false)
    }

    /**
     * Only true ends refresh and load-more; false or null leaves both indicators running.
     */
    override fun finishLoading(error: Boolean?) {
        if (error == true) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

}
