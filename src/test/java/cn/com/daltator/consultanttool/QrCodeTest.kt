/*
 * Tests the QR helpers and the two ways a code gets in. One is a picture file decoded by
 * QrScanHelper. The other is the camera scanner started from a web page through the JS bridge,
 * whose decoded text comes back to the page. The file path writes PNGs with Java's desktop
 * ImageIO, so decoding is tried on a file that Android's own encoder did not produce. The camera
 * path feeds CaptureActivity a hand-made NV21 frame, and native graphics mode gives real pixels
 * for getPixel and scaling.
 */
package cn.com.daltator.consultanttool

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import bluemoon.com.lib_x5.X5WebView
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import com.daltator.lib_qrcode.CaptureActivity
import com.daltator.lib_qrcode.camera.CameraManager
import com.daltator.lib_qrcode.utils.QrScanHelper
import com.daltator.lib_qrcode.view.CodeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest : AppTest() {
    /** A PNG file of [bitmap], as a picture from the gallery is: written outside Android. */
    private fun png(bitmap: Bitmap): String {
        // An RGB image, so the alpha in each ARGB value from getPixel is dropped when copied.
        val image = java.awt.image.BufferedImage(bitmap.width, bitmap.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) image.setRGB(x, y, bitmap.getPixel(x, y))
        val file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().cacheDir)
        javax.imageio.ImageIO.write(image, "png", file)
        return file.path
    }

    @Test
    fun pictureFileWithACodeDecodesToItsTextAndOneWithoutGivesNothing() {
        // Non-ASCII characters and a query string check that the text survives encoding and
        // decoding unchanged.
        val text = "https://example.org/顾问?id=42"
        assertEquals(text, QrScanHelper.decodeQrFile(png(QrScanHelper.encodeQr(text))).text)
        // A plain white 200 by 200 image holds no code, so decoding gives null.
        assertNull(QrScanHelper.decodeQrFile(png(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })))
    }

    @Test
    fun codeDialogTellsItsListenerWhenTheBackKeyClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var dismissed = false
        val dialog = QrScanHelper.showCodeDialogDetailed(activity, "名片", "https://example.org/顾问", null, null,
            object : CodeDialogFragment.CodeActionListener {
                override fun onDismiss() { dismissed = true }
                override fun onShown() {}
                override fun onCodeLongClick(v: View, qrBitmap: Bitmap) = false
            })
        // The first idle lets the dialog fragment show. The second idle, after the back press,
        // lets the dismissal reach the listener.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // dialog.dialog is the Dialog inside the returned fragment, and its back press closes it
        // as the key would.
        dialog.dialog.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }

    /** The camera's preview frame (NV21) of a bitmap: its grey levels, then neutral colour. */
    private fun frameOf(bitmap: Bitmap, width: Int, height: Int): ByteArray {
        // Scaling without filtering keeps the modules pure black and white and does not blur their
        // edges.
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, false)
        // NV21 holds width × height luma bytes, then width × height / 2 interleaved chroma bytes:
        // 640 by 480 needs 307200 + 153600 = 460800 bytes. 128 means no colour, so the frame is
        // grey.
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val c = scaled.getPixel(x, y)
            // Luma is the plain mean of red, green and blue: 0 for a black module and 255, stored
            // as byte -1, for white.
            frame[y * width + x] = ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3).toByte()
        }
        return frame
    }

    @Test
    fun pageScanOpensTheScannerAndGetsTheDecodedFrame() {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted ahead of time, so the scanner does not have to ask for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        WebViewActivity.start(app, AppTestSupport.server.baseUrl + "pages/index.html", "扫码")
        // WebViewActivity.start only records an intent on the application, which is then built
        // into the activity here.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = page.findViewById<X5WebView>(R.id.web_view)
        AppTestSupport.callBridge(webView, "scan")

        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, request.intent).setup().get()
        val holder = scanner.findViewById<SurfaceView>(R.id.preview_view).holder
        // The fake holder never reports a created surface on its own, so each registered callback
        // is called by hand before the preview size is read below.
        shadowOf(scanner.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(holder) }
        // the camera hands the scanner a preview frame showing a code
        val size = CameraManager.get().previewSize
        scanner.onPreviewFrame(frameOf(QrScanHelper.encodeQr("顾客's 内容"), size.width, size.height), null)
        // A frame with a readable code makes the scanner finish with its result.
        assertTrue(scanner.isFinishing)

        val result = shadowOf(scanner)
        // Hands the scanner's result code and intent back to the page as the answer to its
        // request.
        shadowOf(page).receiveResult(request.intent, result.resultCode, result.resultIntent)
        // The page's reply is loaded into the underlying WebView as a URL, so the last loaded URL
        // holds it.
        val answer = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl
        // the page's callback gets the answer as a quoted script string, its quote escaped
        assertTrue(answer, answer.contains("顾客\\'s 内容") && answer.contains("\"isSuccess\":true"))
    }
}
