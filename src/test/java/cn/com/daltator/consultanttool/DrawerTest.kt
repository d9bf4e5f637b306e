/*
 * Drives the side drawer of the main screen through Robolectric on a 360 by 640 dp xhdpi screen.
 * Each test logs in, builds MainActivity, takes the MenuFragment binding from the side_fragment
 * slot and clicks its rows as a user would. The drawer helper must run first in every test,
 * because it also sets main, which nextStarted reads to see what a click opened. confirmDialog
 * serves the logout, cache and update flows, which all end in a confirm dialog found by its txt_ok
 * button.
 */
package cn.com.daltator.consultanttool

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.databinding.ActivityChangePwdBinding
import cn.com.daltator.consultanttool.databinding.FragmentMenuBinding
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdActivity
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.consultanttool.module.main.side.MenuFragment
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.lib_common.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrawerTest : AppTest() {
    private lateinit var main: MainActivity

    /**
     * Logs in with the given account, defaulting to the second test account. Returns only once the
     * profile name is non-empty, because the profile arrives after the activity is set up and
     * reading the binding earlier would see blank fields.
     */
    private fun drawer(phone: String = "13900139000", password: String = "lisi8888"): FragmentMenuBinding {
        AppTestSupport.loginAs(phone, password)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.supportFragmentManager.findFragmentById(R.id.side_fragment) as MenuFragment
        val binding = menu.getBinding() as FragmentMenuBinding
        AppTestSupport.waitFor("the profile") { binding.realNameText.text.takeIf { it.isNotEmpty() } }
        return binding
    }

    /**
     * Waits for the newest dialog that is showing and has a txt_ok view, so a dismissed dialog or
     * one of another kind is passed over.
     */
    private fun confirmDialog() = AppTestSupport.waitFor("a dialog") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.txt_ok) != null }
    }

    @Test
    fun profileShowsTheUserAndChangedPasswordIsTheOneThatLogsIn() {
        val binding = drawer("13800138000", "abc12345")
        assertEquals("张三", binding.realNameText.text.toString())
        assertEquals("13800138000", binding.mobileNoText.text.toString())

        // As the assertion shows, this row starts ChangePwdActivity. Robolectric does not launch
        // started activities itself, so the intent is built into a fresh activity by hand.
        binding.homeItemText.performClick()
        val intent = nextStarted(main)
        assertEquals(ChangePwdActivity::class.java.name, intent.component!!.className)
        val change = Robolectric.buildActivity(ChangePwdActivity::class.java, intent).setup().get()
        val form = change.getDataBinding() as ActivityChangePwdBinding
        form.etOldPwd.setText("abc12345")
        form.etNewPwd.setText("newpass99")
        // Runs the work that the text changes posted, so the form sees both fields filled before
        // tvError, the view that submits here, is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        form.tvError.performClick()
        AppTestSupport.waitFor("the change to finish") { change.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)

        // Logging in again with the new password checks that the change reached the backend and
        // not only the screen.
        AppTestSupport.loginAs("13800138000", "newpass99")
    }

    @Test
    fun logoutAsksThenEndsTheLoginAndOpensLogin() {
        val binding = drawer()
        val card = binding.realNameText.parent as ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.filterIsInstance<ImageView>().last().performClick()
        confirmDialog().findViewById<TextView>(R.id.txt_ok).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        assertNull(ClientStateManager.getToken())
    }

    @Test
    fun cacheLineShowsTheSizeInItsUnitAndClearingEmptiesIt() {
        // The file is written before the drawer is built, so the size read on open includes it:
        // 350 × 1024 = 358400 bytes, shown as 350.00KB.
        File(RuntimeEnvironment.getApplication().cacheDir, "page.bin").writeBytes(ByteArray(350 * 1024))
        val binding = drawer()
        val size = (binding.logoutItemText.parent as ViewGroup).getChildAt(1) as TextView
        assertEquals("350.00KB", size.text.toString())
        binding.logoutItemText.performClick()
        confirmDialog().findViewById<TextView>(R.id.txt_ok).performClick()
        // An emptied cache reads 0.0B, with one decimal, unlike the two decimals of non-zero
        // sizes.
        AppTestSupport.waitFor("the emptied cache") { size.text.takeIf { it == "0.0B" } }
        // 3 × 1024 × 1024 = 3145728 bytes formats as 3.00MB, so 1024 is the step between units
        // here as well as for KB above.
        assertEquals("3.00MB", FileUtil.formatSize(3.0 * 1024 * 1024))
    }

    @Test
    fun updateCheckTellsAnEqualVersionApartFromANewerOne() {
        val binding = drawer()
        binding.settingsItemText.performClick()
        // With no newer version offered, the check ends in a toast and opens no dialog.
        AppTestSupport.waitFor("the up-to-date toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "当前已经是最新版本" } }

        // After 1.2.0 is offered as an optional update, the same row shows a dialog whose title
        // names that version.
        AppTestSupport.offerVersion("1.2.0", mustUpdate = false)
        binding.settingsItemText.performClick()
        val dialog = confirmDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.txt_title).text.contains("1.2.0"))
    }
}
