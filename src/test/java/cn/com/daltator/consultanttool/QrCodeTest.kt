package cn.com.daltator.consultanttool

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import android.view.SurfaceView
import bluemoon.com.lib_x5.X5WebView
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import com.daltator.lib_qrcode.CaptureActivity
import com.daltator.lib_qrcode.camera.CameraManager
import com.daltator.lib_qrcode.utils.QrScanHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest : AppTest() {
    @Test
    fun encodedTextDecodesBack() {
        val text = "https://example.org/顾问?id=42"
        assertEquals(text, QrScanHelper.decodeQrBitmap(QrScanHelper.encodeQr(text)).text)
    }

    /** The camera's preview frame (NV21) of a bitmap: its grey levels, then neutral colour. */
    private fun frameOf(bitmap: Bitmap, width: Int, height: Int): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val c = scaled.getPixel(x, y)
            frame[y * width + x] = ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3).toByte()
        }
        return frame
    }

    @Test
    fun pageScanOpensTheScannerAndGetsTheDecodedFrame() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        WebViewActivity.start(app, AppTestSupport.server.baseUrl + "pages/index.html", "扫码")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = page.findViewById<X5WebView>(R.id.web_view)
        val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP) }
        page.shouldOverrideUrl(webView, "consultanttool://moonMall?method:${b64("scan")}&callback:${b64("cb")}")
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, request.intent).setup().get()
        val holder = scanner.findViewById<SurfaceView>(R.id.preview_view).holder
        shadowOf(scanner.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(holder) }
        // the camera hands the scanner a preview frame showing a code
        val size = CameraManager.get().previewSize
        scanner.onPreviewFrame(frameOf(QrScanHelper.encodeQr("扫到的内容"), size.width, size.height), null)
        assertTrue(scanner.isFinishing)

        val result = shadowOf(scanner)
        shadowOf(page).receiveResult(request.intent, result.resultCode, result.resultIntent)
        val answer = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl
        assertTrue(answer, answer.contains("扫到的内容") && answer.contains("\"isSuccess\":true"))
    }
}
