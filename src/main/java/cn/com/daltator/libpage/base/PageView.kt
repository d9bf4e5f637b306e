/*
 * Merges the page host, status bar color, load state, loading, toolbar and binding contracts into
 * one interface that page screens such as BasePageActivity implement.
 */
package cn.com.daltator.libpage.base

import androidx.annotation.CallSuper
import cn.com.daltator.libpage.immersion.StatusBarColorProvider
import cn.com.daltator.libpage.lcee.BindingHost
import cn.com.daltator.libpage.lcee.LoadStateHost
import cn.com.daltator.libpage.lcee.ShowState
import cn.com.daltator.libpage.loading.LoadingDelegate
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageHost
import cn.com.daltator.libpage.page.PageInfo
import cn.com.daltator.libpage.toolbar.ToolbarHost

/**
 * 页面基本模板
 */
interface PageView<IP : PageInfo, IPC : PageFactory<IP>> :
    PageHost<IP, IPC>,
    StatusBarColorProvider,
    LoadStateHost,
    LoadingDelegate,
    ToolbarHost,
    BindingHost {

    /**
     * Forwards to the inherited default; CallSuper makes implementers keep that call.
     */
    @CallSuper
    override fun onShowState(state: ShowState?) {
        super.onShowState(state)
    }
}
