/*
 * Decides whether a page gets load-state views, then builds them. initLoadState resolves a flag
 * from the global default, an optional LoadStateInitSwitch and a one-time intent or argument
 * extra. It then hands the host either to the host's own initializer or to defaultCallback. The
 * default callback finds the loading, content, empty and error views under the page root and wraps
 * them in a DefaultLceeShow that is stored on the host.
 */
package cn.com.daltator.libpage.lcee

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.daltator.libpage.R
import cn.com.daltator.libpage.stub.StubInflater

/**
 * @description 加载状态控制器
 */
object LoadStateManager : LoadStateInitializer {

    /**
     * This boolean extra is removed after it is read, so it only affects the first initialization
     * of that page.
     */
    const val INIT_LOADSTATE_KEY = "isInitLcee"

    /**
     * 是否初始化LoadStateView,默认true,可通过布尔值key动态改变该值，LoadStateInitSwitch的优先级比该值高
     */
    var initLoadStateDefault = true

    /**
     * Host未提供对应布局资源时使用的默认值
     */
    var loadingStubRes: Int? = null
    var contentStubRes: Int? = null
    var emptyStubRes: Int? = null
    var errorStubRes: Int? = null

    /**
     * This callback can be replaced, and it is used only for hosts that do not implement
     * LoadStateInitializer themselves.
     */
    var defaultCallback = object : LoadStateInitializer {
        override fun initLoadState(host: LoadStateHost?) {
            host ?: return
            val context: Context?
            val rootView: View?
            when (host) {
                is Activity -> {
                    context = host
                    rootView = host.window.decorView
                }
                is Fragment -> {
                    context = host.context
                    rootView = host.view
                }
                else -> return
            }
            // A fragment has no context before it is attached and no view before its view is
            // created, and then nothing is set up; call this only after the view exists.
            if (context == null || rootView == null) {
                return
            }
            // The layout id comes from the host's res first, then from the manager default; if the
            // stub step yields null, a view with a fixed id in the layout is used instead.
            val loading = StubInflater.inflateStub(rootView, R.id.lib_page_page_template_stub_loading, host.loadingRes
                    ?: loadingStubRes)
                    ?: rootView.findViewById(R.id.lib_page_page_template_loading_view)
            val content = StubInflater.inflateStub(rootView, R.id.lib_page_page_template_stub_content, host.contentRes
                    ?: contentStubRes)
                    ?: rootView.findViewById(R.id.lib_page_page_template_content_view)
            val empty = StubInflater.inflateStub(rootView, R.id.lib_page_page_template_stub_empty, host.emptyRes
                    ?: emptyStubRes)
                    ?: rootView.findViewById(R.id.lib_page_page_template_empty_view)
            val error = StubInflater.inflateStub(rootView, R.id.lib_page_page_template_stub_error, host.errorRes
                    ?: errorStubRes)
                    ?: rootView.findViewById(R.id.lib_page_page_template_error_view)
            host.loadStateView = DefaultLceeShow(loading, content, empty, error)
            host.apply {
                // Copies each view exposed by the new DefaultLceeShow onto the host.
                setLoadingView(loadStateView?.loadingView)
                setPageLoadingView(loadStateView?.pageLoadingView)
                setPageContentView(loadStateView?.pageContentView)
                setPageEmptyView(loadStateView?.pageEmptyView)
                setPageErrorView(loadStateView?.pageErrorView)
                setRetryView(loadStateView?.pageRetryView)
                pageEmptyView?.setOnClickListener { onRetry() }
                pageErrorView?.setOnClickListener { onErrorClick() }
            }
        }
    }

    override fun initLoadState(host: LoadStateHost?) {
        host ?: return
        // Precedence from lowest to highest is default, then switch, then extra; for example,
        // default true, switch false and extra true gives true.
        var init = initLoadStateDefault
        if (host is LoadStateInitSwitch) {
            init = host.shouldInitLoadState()
        }
        if (host is Activity) {
            init = host.intent.getBooleanExtra(INIT_LOADSTATE_KEY, init)
            host.intent.removeExtra(INIT_LOADSTATE_KEY)
        } else if (host is Fragment) {
            // If arguments is null, the flag is left unchanged.
            host.arguments?.apply {
                init = getBoolean(INIT_LOADSTATE_KEY, init)
                host.arguments?.remove(INIT_LOADSTATE_KEY)
            }
        }
        if (init) {
            // A host that implements the initializer itself replaces the default callback
            // entirely.
            if (host is LoadStateInitializer) {
                host.initLoadState(host)
            } else {
                defaultCallback.initLoadState(host)
            }
        }
    }

}
