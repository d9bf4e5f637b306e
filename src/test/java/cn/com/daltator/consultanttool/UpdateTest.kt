/*
 * Robolectric tests of the in-app update. A newer version is offered, the splash screen's update
 * dialog is accepted, and the test checks the activity started next. A successful download must go
 * to the installer, and a failed one must open a browser on the download URL.
 */
package cn.com.daltator.consultanttool

import android.content.Intent
import android.widget.TextView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.module.appstart.AppStartActivity
import cn.com.daltator.lib_common.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {
    /**
     * Runs the splash screen through setup, waits for a showing dialog that has an OK button, and
     * clicks it. The splash screen is returned so the caller can take the activity it starts next.
     */
    private fun acceptOfferedUpdate(): AppStartActivity {
        val splash = Robolectric.buildActivity(AppStartActivity::class.java).setup().get()
        val dialog = AppTestSupport.waitFor("the update dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.txt_ok) != null }
        }
        dialog.findViewById<TextView>(R.id.txt_ok).performClick()
        return splash
    }

    @Test
    fun acceptedUpdateIsDownloadedAndHandedToTheInstaller() {
        AppTestSupport.offerVersion("1.1.0", mustUpdate = false)
        val install = nextStarted(acceptOfferedUpdate())
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file name is built from the offered version, but its bytes must equal the data
        // folder's consultanttool-1.0.0.apk.
        val file = File(FileUtil.pathDown, "CONSULTANTTOOL_1.1.0.apk")
        assertEquals(File(AppTestSupport.dataDir, "consultanttool-1.0.0.apk").readText(), file.readText())
    }

    @Test
    fun failedDownloadOpensTheDownloadInTheBrowser() {
        // BackendServer answers 404 for a file its data folder lacks, so this download fails.
        AppTestSupport.offerVersion("1.1.0", mustUpdate = false, file = "missing.apk")
        val browser = nextStarted(acceptOfferedUpdate())
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/download/missing.apk"))
    }
}
