/*
 * Tests the web page's share bridge call end to end. setUp opens WebViewActivity on the server's
 * page with WeChat's package installed. shareToWeChat calls share through the bridge, checks the
 * four-choice board, taps WeChat and returns the intent sent to it. The page's reply is read back
 * from the last URL loaded into the WebView.
 */
package cn.com.daltator.consultanttool

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.util.Base64
import android.widget.LinearLayout
import android.widget.TextView
import bluemoon.com.lib_x5.X5WebView
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import com.umeng.socialize.ShareAction
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareTest : AppTest() {
    private lateinit var page: WebViewActivity
    private lateinit var webView: X5WebView

    @Before
    override fun setUp() {
        // AppTest's setup runs first so that the server exists before its base URL is used.
        super.setUp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Installing a package named com.tencent.mm makes WeChat count as present on the device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WebViewActivity.start(app, AppTestSupport.server.baseUrl + "pages/index.html", "客户管理")
        page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        webView = page.findViewById(R.id.web_view)
    }

    /** The page asks to share; the user picks WeChat on the board; what reached WeChat. */
    private fun shareToWeChat(vararg params: Pair<String, String>): Intent {
        AppTestSupport.callBridge(webView, "share", *params)
        val board = ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup
        // The board's first content child is a LinearLayout whose children are all TextViews, one
        // per platform in order.
        val items = (board.getChildAt(0) as LinearLayout).let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
        assertEquals(listOf("微信", "朋友圈", "微博", "复制链接"), items.map { it.text.toString() })
        items[0].performClick()
        val sent = shadowOf(page).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        return sent
    }

    private fun answer(): String = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl

    @Test
    fun linkSharedToWeChatCarriesThePlatformAndThePageHearsOfIt() {
        val sent = shareToWeChat("shareType" to "link", "topic" to "客户管理", "content" to "说明",
            "picUrl" to "", "url" to "https://example.org/a?id=1")
        val link = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared link gains an account query parameter and ends with the platform chosen.
        assertTrue(link, link.startsWith("https://example.org/a?id=1&account=") && link.endsWith("&platform=wechatSession"))
        assertTrue(answer(), answer().contains("\"isSuccess\":true"))
    }

    @Test
    fun base64ImageIsSharedDecoded() {
        val image = byteArrayOf(1, 2, 3, 4, 5)
        // The five bytes encode to AQIDBAU= behind a base64: prefix, and the intent must carry the
        // decoded bytes, not that text.
        val sent = shareToWeChat("shareType" to "image", "picUrl" to "base64:" + Base64.encodeToString(image, Base64.NO_WRAP),
            "url" to "https://example.org/a")
        assertArrayEquals(image, sent.getByteArrayExtra(ShareAction.EXTRA_IMAGE_BYTES))
    }
}
