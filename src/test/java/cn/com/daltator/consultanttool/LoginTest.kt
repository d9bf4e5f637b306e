/*
 * Checks the login screen against the backend. A right password opens MainActivity and stores a
 * token. A wrong one leaves the screen open with the backend's message and no token. The button
 * becomes clickable only once the inputs qualify. The login helper fills both fields, lets the
 * main looper run, clicks, and returns the activity with its binding for the assertions.
 */
package cn.com.daltator.consultanttool

import android.widget.EditText
import android.widget.TextView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.databinding.ActivityLoginBinding
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.libconsultanttool.ClientStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private fun login(phone: String, password: String): Pair<LoginActivity, ActivityLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.getDataBinding() as ActivityLoginBinding
        binding.accountEdit.setText(phone)
        binding.pwdEdit.setText(password)
        // As the last test shows, clickability follows the text through work posted to the main
        // looper, so the click has to wait for that work to run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        binding.loginButton.performClick()
        return activity to binding
    }

    @Test
    fun rightPasswordOpensMainWithTheTokenStored() {
        val (activity, _) = login("13800138000", "abc12345")
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        assertNotNull(ClientStateManager.getToken())
    }

    @Test
    fun wrongPasswordStaysWithTheBackendsMessage() {
        val (activity, _) = login("13800138000", "wrong1234")
        // The refusal comes after the network call, so the toast text is polled until it appears.
        AppTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "账号或密码错误" } }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ClientStateManager.getToken())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginButtonWaitsForAPhoneAndEightCharacters() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.getDataBinding() as ActivityLoginBinding
        binding.accountEdit.setText("13800138000")
        // Seven characters is one short of the eight the button needs, so it stays unclickable
        // until the next setText adds the eighth.
        binding.pwdEdit.setText("abc1234")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(binding.loginButton.isClickable)
        binding.pwdEdit.setText("abc12345")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, binding.loginButton.isClickable)
    }
}
