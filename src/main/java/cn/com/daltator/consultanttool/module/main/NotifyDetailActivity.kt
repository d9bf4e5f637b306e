/*
 * Trampoline activity for tapped push messages. On each resume it reads the URL-encoded JSON in
 * the intent's "params" query parameter and parses it into a PushItem.ContParam. It then forwards
 * the message's view and url to MainActivity or AppStartActivity and finishes without showing
 * anything.
 */
package cn.com.daltator.consultanttool.module.main

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import cn.com.daltator.consultanttool.conf.LinkKeys
import cn.com.daltator.consultanttool.module.appstart.AppStartActivity
import cn.com.daltator.lib_common.util.TaskUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.api.bean.PushItem
import com.alibaba.fastjson.JSON
import java.net.URLDecoder

/**
 *    Description : 推消息页面
 */
public class NotifyDetailActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is written out as an intent: URI string so that Uri can read its query
        // parameters.
        val data = intent.toUri(Intent.URI_INTENT_SCHEME)
        val parseUri = Uri.parse(data)
        var param: String? = parseUri.getQueryParameter("params")
        try {
            // A missing or badly encoded parameter throws here; the error is only logged and param
            // keeps its earlier value.
            param = URLDecoder.decode(param, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var contParam: PushItem.ContParam? = null
        try {
            contParam = JSON.parseObject(param, PushItem.ContParam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var clientState = ClientStateManager.getToken()

        // With no parsed parameters there is nothing to route, so the activity just closes.
        if (contParam == null) {
            finish()
            return
        }
        val view = contParam.getView()
        val url = contParam.getUrl()
        // MainActivity is chosen only when the app is in the foreground, the push has a view and a
        // token is stored. Every other case goes through AppStartActivity, not just the background
        // case.
        val target: Intent = if (TaskUtil.isAppInForeground(this) && !TextUtils.isEmpty(contParam.getView()) &&
            !TextUtils.isEmpty(clientState)
        ) {
            //在前台
            Intent(this, MainActivity::class.java)
        } else { //在后台
            Intent(this, AppStartActivity::class.java)
        }
        target.putExtra(LinkKeys.VIEW_KEY, view)
        target.putExtra(LinkKeys.URL_KEY, url)
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(target)
        finish()
    }

}
