/*
 * Robolectric tests of the web container's JavaScript bridge. open loads the backend's
 * pages/index.html in WebViewActivity and must run first, since call and answer use the page and
 * webView it sets. Each test makes bridge calls through AppTestSupport.callBridge and checks the
 * result: the title and closing, sub-pages and their title bars, load errors, native login and
 * routing, WeChat mini programs, downloads and denied permissions.
 */
package cn.com.daltator.consultanttool

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import bluemoon.com.lib_x5.X5WebView
import bluemoon.com.lib_x5.bean.TitleStyle
import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.consultanttool.databinding.ActivityLoginBinding
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import com.tencent.smtt.sdk.ValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.net.Uri

@RunWith(RobolectricTestRunner::class)
class WebPageTest : AppTest() {
    private lateinit var page: WebViewActivity
    private lateinit var webView: X5WebView

    /**
     * WebViewActivity.start only asks the application to start an intent. The shadow hands that
     * intent back, and Robolectric builds the activity from it, so the extras under test are the
     * ones start put there.
     */
    private fun open(title: String? = "客户管理") {
        val context = RuntimeEnvironment.getApplication()
        WebViewActivity.start(context, AppTestSupport.server.baseUrl + "pages/index.html", title)
        page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        webView = page.findViewById(R.id.web_view)
    }

    private fun call(method: String, vararg params: Pair<String, String>) = assertTrue(AppTestSupport.callBridge(webView, method, *params))

    /** What the app last handed back to the page's callback. */
    private fun answer(): String = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl

    @Test
    fun bridgeSetsTheTitleAnswersAppInfoAndCloses() {
        open()
        val title = page.findViewById<TextView>(R.id.tv_tbb_title)
        assertEquals("客户管理", title.text.toString())
        call("setTitle", "title" to "拜访记录")
        assertEquals("拜访记录", title.text.toString())
        call("setAppInfo")
        // The answer must open a cb(' call and carry this build's VERSION_NAME in its JSON. The
        // answer itself doubles as the failure message.
        assertTrue(answer(), answer().startsWith("javascript:cb('") && answer().contains("\"version\":\"${BuildConfig.VERSION_NAME}\""))
        call("closeWebView")
        assertTrue(page.isFinishing)
    }

    @Test
    fun webviewActionOpensThePageWithItsTitleBarOrFullScreen() {
        open()
        val sub = AppTestSupport.server.baseUrl + "pages/index.html?name=visit"
        call("webview", "url" to sub, "title" to "子页", "isNav" to "true", "isFull" to "false",
            "startColor" to "#FF1E88E5", "endColor" to "#FF43A047")
        val withBar = shadowOf(page).nextStartedActivity
        assertEquals(sub, withBar.getStringExtra("url"))
        assertFalse(withBar.getBooleanExtra("isFull", true))
        // 0xFF43A047 is too large for Int, so Kotlin makes it a Long, and toInt keeps the low 32
        // bits, the negative Int that an ARGB colour holds.
        assertEquals(0xFF43A047.toInt(), (withBar.getSerializableExtra("style") as TitleStyle).endColor)
        val barPage = Robolectric.buildActivity(WebViewActivity::class.java, withBar).setup().get()
        assertEquals(View.VISIBLE, barPage.findViewById<View>(R.id.title_bar).visibility)
        assertEquals("子页", barPage.findViewById<TextView>(R.id.tv_tbb_title).text.toString())

        // With navigation off and full screen on, isFull must arrive true and no title is passed.
        call("webview", "url" to sub, "title" to "子页", "isNav" to "false", "isFull" to "true")
        val full = shadowOf(page).nextStartedActivity
        assertTrue(full.getBooleanExtra("isFull", false))
        assertNull(full.getStringExtra("title"))

        // a colour the page leaves empty gives the default title bar
        call("webview", "url" to sub, "title" to "子页", "isNav" to "true", "startColor" to "", "endColor" to "#FF43A047")
        assertNull(shadowOf(page).nextStartedActivity.getSerializableExtra("style"))
    }

    @Test
    fun aPageThatFailsToLoadSaysSo() {
        open()
        val view = webView.view as android.webkit.WebView
        val client = shadowOf(view).webViewClient
        val url = AppTestSupport.server.baseUrl + "pages/missing.html"
        // The client is driven by hand in the order of a failed load: started, a main-frame error,
        // then finished. The error view is checked after all three.
        client.onPageStarted(view, url, null)
        client.onReceivedError(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "net::ERR_FILE_NOT_FOUND"
        })
        client.onPageFinished(view, url)
        val error = page.findViewById<TextView>(R.id.view_empty)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(page.getString(R.string.data_load_fail), error.text.toString())
    }

    @Test
    fun nativeLoginAnswersThePageWithTheTokenAndNativeJumpOpensTheRoute() {
        open()
        call("nativeLogin")
        // nativeLogin starts the login screen for a result, which is taken from the page's shadow
        // and built into a real LoginActivity.
        val request = shadowOf(page).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        // Building the activity does not record who started it, so the page is set as the caller
        // the login screen answers.
        shadowOf(login).setCallingActivity(page.componentName)
        val binding = login.getDataBinding() as ActivityLoginBinding
        binding.accountEdit.setText("13800138000")
        binding.pwdEdit.setText("abc12345")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        binding.loginButton.performClick()
        AppTestSupport.waitFor("the login screen to close") { login.isFinishing.takeIf { it } }
        // Drains every activity the login screen started, since the sequence ends at the first
        // null. A login made for a result must not open MainActivity.
        assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component!!.className == MainActivity::class.java.name })
        // The login's result is delivered to the page by hand, and the page must pass the new
        // token back in its answer.
        shadowOf(page).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(answer(), answer().contains(ClientStateManager.getToken()!!))

        // The route /app/MainActivity must open MainActivity, and the params must arrive as
        // extras, url among them.
        call("nativeJump", "data" to """{"path":"/app/MainActivity","params":{"view":"h5","url":"https://example.org/a"}}""")
        val jump = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, jump.component!!.className)
        assertEquals("https://example.org/a", jump.getStringExtra("url"))
    }

    @Test
    fun miniProgramOpenHandsTheRequestToWeChatAndAnswersThePage() {
        // Installs a package named com.tencent.mm with a signature, so the app finds WeChat on the
        // device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("3082"))
        })
        open()
        call("miniProgram", "type" to "open", "miniprogramType" to "0", "userName" to "gh_consultant", "path" to "pages/index")
        assertTrue(answer(), answer().startsWith("javascript:cb(") && answer().contains("isSuccess"))
    }

    @Test
    fun downloadAttachmentSavesTheFileAndAnswersThePage() {
        // Storage is granted up front, so the download runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        open()
        // The file served as consultanttool-1.0.0.apk must be saved under the name the page gives.
        call("downloadAttachment", "url" to AppTestSupport.server.baseUrl + "download/consultanttool-1.0.0.apk", "fileName" to "manual.apk")
        // The download answers later, so the test waits for a cb( answer before reading it.
        AppTestSupport.waitFor("the page's answer") { answer().takeIf { it.startsWith("javascript:cb(") } }
        assertTrue(answer(), answer().contains("\"isSuccess\":true"))
        assertTrue(File(FileUtil.pathDown, "manual.apk").isFile)
    }

    @Test
    fun deniedLocationAndCameraAnswerThePageAnyway() {
        open()
        call("getLocation")
        // No location permission is granted, so getLocation asks for it, and the denial must still
        // answer the page with LOCATION_CLOSE.
        answerPermissionsDenied()
        assertTrue(answer(), answer().contains("LOCATION_CLOSE"))

        // Starts as an empty array, not null, so the final check proves the chooser callback was
        // called with null.
        var chosen: Array<Uri>? = arrayOf()
        page.showFileChooser(null, ValueCallback { chosen = it })
        answerPermissionsDenied()
        assertEquals(null, chosen)
    }

    /** The user refuses the permission request the page made (Android's dialog is an activity). */
    private fun answerPermissionsDenied() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Robolectric records the permission request as an activity started for a result, and its
        // extra holds the names asked for.
        val request = shadowOf(page).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The XXPermissions stub adds its fragment under this tag, and its
        // onRequestPermissionsResult reports to the page's callback.
        val fragment = page.fragmentManager.findFragmentByTag("XXPermissions")
        fragment.onRequestPermissionsResult(request.requestCode, names,
            IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
