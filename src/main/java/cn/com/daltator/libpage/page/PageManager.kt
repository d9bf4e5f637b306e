/*
 * Inflates a page's template into an Activity or Fragment view and writes the bound views back to
 * the host. initPage resolves an on/off switch, then hands the page to its own PageInitializer or
 * to the replaceable initializer. The default initializer pushes the global layer ids into the
 * factory, inflates the factory's root layout into the root stub, sets the background, and stores
 * the result of bindPage in pageInfo.
 */
package cn.com.daltator.libpage.page

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import cn.com.daltator.libpage.R
import cn.com.daltator.libpage.stub.StubInflater

/**
 * 全局风格管理器：
 * - 页面可通过 getBackgroundColor 覆盖全局背景色（页面优先）；
 * - 绑定 `PageFactory` 对象，提供默认实现与接口能力；
 * - 进行布局膨胀与子视图绑定（IP）。
 */
object PageManager : PageInitializer {
    const val INIT_PAGE_EXTRA = "isInitPage"

    var initEnabled: Boolean = true
    var autoInitEnabled: Boolean = true
    var initializer: PageInitializer = object : PageInitializer {
        override fun <IP : PageInfo, IPC : PageFactory<IP>> initPage(page: PageHost<IP, IPC>?) {
            if (page == null) return
            val context: Context?
            val parentView: View?
            if (page is Activity) {
                context = page
                parentView = page.window.decorView
            } else if (page is Fragment) {
                context = page.context
                // A Fragment's view is null until onCreateView returns, so calling earlier
                // inflates nothing.
                parentView = page.view
            } else {
                return
            }

            if (context != null && parentView != null) {
                // 使用默认布局参数
                val factory = page.factory()
                // Must run before inflation and bindPage, which read these ids; templates keep any
                // ids they already set.
                factory.applyDefaults(toolbarId, headId, layoutId, footId)
                // 父布局注入
                val rootView = StubInflater.inflateStub(parentView, R.id.lib_page_page_template_stub_root,
                    factory.getRootLayoutId())
                if (rootView != null) {
                    // 背景色：页面自身设置优先于全局设置
                    var color = page.getBackgroundColor()
                    // Page color first, then the global one; if both are null the root keeps its
                    // own background.
                    if (color == null) {
                        color = backgroundColor
                    }
                    color?.let {
                        rootView.setBackgroundColor(it)
                    }
                    // The host itself is passed as PageInfo, so a host implementing PageViewSlots
                    // also receives the views.
                    page.pageInfo = factory.bindPage(rootView, page)
                }
            }
        }
    }
    // 允许用户自定义样式上的统一化配置
    var toolbarId: Int? = null
    var headId: Int? = null
    var footId: Int? = null
    var backgroundColor: Int? = null
    /**
     * Only the content layer has a global default; the toolbar, head and foot stubs stay
     * uninflated unless a template sets them.
     */
    @LayoutRes var layoutId: Int? = R.layout.lib_page_page_template_lcee_layout

    /**
     * 初始化入口：
     * - 读取 Activity intent 或 Fragment arguments 中的 [INIT_PAGE_EXTRA] 决定是否初始化；
     * - 若页面实现 `PageInitializer` 则使用页面自定义逻辑，否则使用默认 `initializer`；
     * - 默认实现将把绑定结果回写 `PageHost`。
     */
    override fun <IP : PageInfo, IPC : PageFactory<IP>> initPage(page: PageHost<IP, IPC>?) {
        if (page == null) {
            return
        }
        // 开启配置检验
        var enabled = initEnabled
        if (page is AutoInitProvider) {
            enabled = page.isAutoInit()
        }
        if (page is Activity) {
            // Example: initEnabled true, isAutoInit false and extra true give enabled true; the
            // extra is then removed, so a repeat call falls back to isAutoInit.
            enabled = page.intent.getBooleanExtra(INIT_PAGE_EXTRA, enabled)
            // 移除 Intent 参数，防止重复传递
            page.intent.removeExtra(INIT_PAGE_EXTRA)
        } else if (page is Fragment) {
            val args: Bundle? = page.arguments
            if (args != null) {
                enabled = args.getBoolean(INIT_PAGE_EXTRA, enabled)
                // 移除 Arguments 参数，防止重复传递
                args.remove(INIT_PAGE_EXTRA)
            }
        }
        if (enabled) {
            // 自动初始化配置
            if (page is PageInitializer) {
                page.initPage(page)
            } else {
                initializer.initPage(page)
            }
        }
    }
}
