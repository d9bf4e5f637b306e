/*
 * Opens menu entries in the in-app web view and appends a credential query parameter to the menu's
 * URL. Intent extras can be turned into a menu and routed the same way.
 */
package cn.com.daltator.consultanttool.g

import android.app.Activity
import android.content.Intent

import cn.com.daltator.consultanttool.conf.LinkKeys
import cn.com.daltator.consultanttool.repo.data.Menu
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.web.WebViewActivity

object MenuNavigator {
    fun openMenu(activity: Activity, menu: Menu) {
        val url = menu.url
        if (!url.isNullOrEmpty()) {

            // Menus coded ttly or lhq get the user id, and all others get the session token.
            val param = if (menu.menuCode == "ttly" || menu.menuCode == "lhq")
                "userId=" + ClientStateManager.getUserId()
            else
                "token=" + ClientStateManager.getToken()
            // Example: a URL that already holds ?x=1 gets &token=…, and one without a query gets
            // ?token=….
            val queryParam = if (url.contains("?")) "&" else "?"
            WebViewActivity.start(activity, "$url$queryParam$param")

        } else
            UiUtil.showShortToast("此功能需要更新版本才能使用")
    }

    fun openFromIntent(activity: Activity, intent: Intent?) {
        val view: String? = intent?.getStringExtra(LinkKeys.VIEW_KEY)
        val url = intent?.getStringExtra(LinkKeys.URL_KEY)

        // This only runs when both the view and url extras are present; otherwise nothing opens.
        if ((view != null && url != null) || (view == LinkKeys.H5_TYPE && url != null)) {
            val menu = Menu().apply {
                this.menuCode = view
                this.url = url
            }
            openMenu(activity, menu)
        }
    }
}
