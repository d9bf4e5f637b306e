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

            val param = if (menu.menuCode == "ttly" || menu.menuCode == "lhq")
                "userId=" + ClientStateManager.getUserId()
            else
                "token=" + ClientStateManager.getToken()
            val queryParam = if (url.contains("?")) "&" else "?"
            WebViewActivity.start(activity, "$url$queryParam$param")

        } else
            UiUtil.showShortToast("此功能需要更新版本才能使用")
    }

    fun openFromIntent(activity: Activity, intent: Intent?) {
        val v: String? = intent?.getStringExtra(LinkKeys.VIEW_KEY)
        val u = intent?.getStringExtra(LinkKeys.URL_KEY)

        if ((v != null && u != null) || (v == LinkKeys.H5_TYPE && u != null)) {
            val menu = Menu().apply {
                this.menuCode = v
                this.url = u
            }
            openMenu(activity, menu)
        }
    }
}
