/*
 * Builds a page whose content sits in a SmartRefreshLayout inside the fixed root layout
 * lib_refresh_parent. bindPage inflates the toolbar, head, foot and main stubs from the layout ids
 * held here. It registers this presenter as the refresh and load-more listener, then returns a
 * PageRefreshViewImpl holding the views and any data bindings. applyDefaults has to run before
 * bindPage for its defaults to reach the inflated stubs, and subclasses supply mainLayout and
 * override the two listener methods.
 */
package cn.com.daltator.lib_refresh

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.com.daltator.libpage.page.PageInfo
import cn.com.daltator.libpage.page.PageManager
import cn.com.daltator.libpage.stub.StubInflater
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseRefreshPresenter :
    RefreshPresenter<PageRefreshViewImpl>,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Layout resource ids for the optional slots; bindPage passes each one unchanged to
     * StubInflater.inflateStub.
     */
    override var toolbar: Int? = null
    override var head: Int? = null
    override var foot: Int? = null

    private val layoutId: Int = R.layout.lib_refresh_parent

    /**
     * Fills head and toolbar only where they are still null, so a value set earlier wins: head 5
     * with headDefault 7 stays 5, while a null head becomes 7.
     */
    override fun applyDefaults(toolbarDefault: Int?, headDefault: Int?, footDefault: Int?, mainDefault: Int?) {
        head = head ?: headDefault
        toolbar = toolbar ?: toolbarDefault
    }


    override fun getRootLayoutId(): Int {
        return layoutId
    }

    override fun bindPage(parentView: View, pageInfo: PageInfo?): PageRefreshViewImpl {
        val pageView = PageRefreshViewImpl()
        pageView.toolbarView = StubInflater.inflateStub(
            parentView,
            cn.com.daltator.libpage.R.id.lib_page_page_template_stub_toolbar,
            toolbar
        )

        // The content view id comes from this module's layout, and the listeners set here are this
        // presenter, so onRefresh and onLoadMore below receive the pull gestures.
        val refreshLayout = parentView.findViewById<SmartRefreshLayout>(R.id.lib_page_page_template_content_view)
        //--- 刷新 保持禁用, 由子类决定
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        // setEnableRefresh and setEnableLoadMore are the same calls setRefreshEnabled and setLoadMoreEnabled make, so both start
        // off until a subclass turns them on.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        //--- 其余选项默认关闭
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableOverScrollBounce(false)
        pageView.refreshLayout = refreshLayout

        pageView.headerView = StubInflater.inflateStub(
            parentView,
            R.id.lib_page_page_template_stub_head,
            head
        )
        pageView.footerView = StubInflater.inflateStub(
            parentView,
            R.id.lib_page_page_template_stub_foot,
            foot
        )
        pageView.mainLayout = StubInflater.inflateStub(
            parentView,
            R.id.page_stub_refresh_main_layout,
            mainLayout
        )
        //--- databinding 设置
        if (PageManager.autoInitEnabled) {
            // Bindings are made only while the global auto-init flag is on, and a slot whose view
            // is null keeps a null binding.
            pageView.mainLayout?.let {
                pageView.mainBinding = DataBindingUtil.bind(it)
            }
            pageView.headerView?.let {
                pageView.headerBinding = DataBindingUtil.bind(it)
            }
            pageView.footerView?.let {
                pageView.footerBinding = DataBindingUtil.bind(it)
            }
        }
        return pageView
    }

    /**
     * Both handlers are empty by default; subclasses override them to load data and then end the
     * indicators through finishLoading.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

}
