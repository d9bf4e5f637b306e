/*
 * Robolectric tests of the start screen against the BackendServer that AppTest starts. The first
 * checks which screen it opens with and without a stored token. The second checks that a forced
 * update offer shows a dialog whose cancel button closes the app without opening anything.
 */
package cn.com.daltator.consultanttool

import android.widget.TextView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.module.appstart.AppStartActivity
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.libconsultanttool.ClientStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun splashWithoutTokenOpensLoginAndWithTokenOpensMain() {
        // setup() takes the activity through create, start and resume, so its routing starts here.
        val splash = Robolectric.buildActivity(AppStartActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)

        // Saved midway, so only the second start sees a stored token.
        ClientStateManager.saveToken("stored-token")
        val again = Robolectric.buildActivity(AppStartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun newerForcedVersionIsOfferedAndDecliningItClosesTheApp() {
        // Replaces the installed version that startApp offered with a newer, forced one.
        AppTestSupport.offerVersion("1.1.0", mustUpdate = true)
        val splash = Robolectric.buildActivity(AppStartActivity::class.java).setup().get()
        // Only a dialog that is currently showing counts, so waitFor keeps running the looper
        // until one appears.
        val dialog = AppTestSupport.waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("发现新版本 1.1.0", dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("退出", dialog.findViewById<TextView>(R.id.txt_cancel).text.toString())
        dialog.findViewById<TextView>(R.id.txt_cancel).performClick()
        assertTrue(splash.isFinishing)
        // No activity was started: declining the forced update leads nowhere.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
