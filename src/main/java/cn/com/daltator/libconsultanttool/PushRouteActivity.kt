/*
 * Turns a push-notification launch into in-app navigation. Each time the activity resumes, it
 * reads the params query parameter from its intent, decodes it and parses it as a
 * PushItem.ContParam. It then updates the badge count and uses ARouter to open MainActivity or
 * AppStartActivity, passing the view and url fields, and finishes. If nothing parses, it only
 * finishes.
 */
package cn.com.daltator.libconsultanttool

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import cn.com.daltator.lib_common.log.logd
import cn.com.daltator.lib_common.util.TaskUtil
import cn.com.daltator.libconsultanttool.api.bean.PushItem
import cn.com.daltator.libconsultanttool.util.BadgeUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import java.net.URLDecoder

class PushRouteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    override fun onResume() {
        super.onResume()
        val intent = intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent, including the query of its data URI, is serialized to one string so that
        // params can be read with Uri; params is null when absent.
        val intentUri = intent.toUri(Intent.URI_INTENT_SCHEME)
        val uri = Uri.parse(intentUri)
        var params = uri.getQueryParameter("params")
        logd("intentUri = $intentUri","push")
        logd("params = $params","push")

        try {
            // getQueryParameter has already decoded once, so this is a second pass: %257B in the
            // raw query becomes %7B there and { here.
            params = URLDecoder.decode(params, "utf-8")
        } catch (e1: Exception) {
            // a missing params (null) throws here too and ends in finish() below
            e1.printStackTrace()
        }

        var contParam: PushItem.ContParam? = null
        try {
            // Gson returns null for null or empty input, and malformed JSON throws; both cases
            // leave contParam null.
            contParam = Gson().fromJson(params, PushItem.ContParam::class.java)
            if (contParam != null) {
                BadgeUtil.updateBadge(this, contParam.num, null)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        val token  = ClientStateManager.getToken()

        if (contParam == null) {
            finish()
            return
        }
        val  view = contParam.view
        val  url_ = contParam.url

        // MainActivity is used only when the app is in the foreground and both view and token are
        // non-empty. Every other case goes through AppStartActivity with the same extras.
        if (TaskUtil.isAppInForeground(this) &&
                !TextUtils.isEmpty(view) && !TextUtils.isEmpty(token)) {

            ARouter.getInstance()
                .build("/app/MainActivity")
                .withString("view", view)
                .withString("url", url_)
                .navigation(this)

        } else {
            ARouter.getInstance()
                .build("/app/AppStartActivity")
                .withString("view", view)
                .withString("url", url_)
                .navigation(this)
        }
        finish()
    }
}
