/*
 * Walks the forgotten-password flow. VerifyActivity hosts a navigation graph whose first screen
 * takes a phone number and whose second takes the code sent to it, and NewPwdActivity then sets
 * the password and returns to login. askCode stores the built activity in verify, which shown and
 * nextStarted read later. The right code is read back from the test server, so it can only match
 * if the app's request actually reached the server.
 */
package cn.com.daltator.consultanttool

import androidx.navigation.fragment.NavHostFragment
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.databinding.ActivityNewPwdBinding
import cn.com.daltator.consultanttool.databinding.FragmentVerifyCodeBinding
import cn.com.daltator.consultanttool.databinding.FragmentVerifyPhoneBinding
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdActivity
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyActivity
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeFragment
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.VerifyPhoneFragment
import cn.com.daltator.libconsultanttool.base.BaseConsultantToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {
    private lateinit var verify: VerifyActivity

    /**
     * The screen on show is the NavHostFragment's own primary navigation fragment, one level below
     * the activity's.
     */
    private fun shown(): BaseConsultantToolFragment<*, *> {
        val host = verify.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseConsultantToolFragment<*, *>
    }

    /** Phone typed and a code asked for: the code screen, once it shows. */
    private fun askCode(phone: String): FragmentVerifyCodeBinding {
        verify = Robolectric.buildActivity(VerifyActivity::class.java).setup().get()
        val phoneScreen = shown() as VerifyPhoneFragment
        val binding = phoneScreen.getBinding() as FragmentVerifyPhoneBinding
        // The number is typed one character at a time, as a keyboard does, so the phone field's
        // formatter handles each step and never sees one pasted value.
        phone.forEach { binding.phoneEditText.append(it.toString()) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        binding.verifyCodeButton.performClick()
        // The move to the code screen happens after the backend answers, and the fragment's
        // binding exists only once its view is created, so the two are waited for separately.
        val codeScreen = AppTestSupport.waitFor("the code screen") { shown() as? VerifyCodeFragment }
        return AppTestSupport.waitFor("its binding") { codeScreen.getBinding() as? FragmentVerifyCodeBinding }
    }

    @Test
    fun codeFromTheBackendLetsANewPasswordBeSetThatThenLogsIn() {
        val codeScreen = askCode("13800138000")
        assertEquals("验证码已发送至13800138000", codeScreen.helloText.text.toString())
        // Filling the code field is enough to submit it; no button is pressed before
        // NewPwdActivity starts.
        codeScreen.verifyCodeView.setText(AppTestSupport.server.verifyCode("13800138000"))
        val newPwd = nextStarted(verify)
        assertEquals(NewPwdActivity::class.java.name, newPwd.component!!.className)

        val reset = Robolectric.buildActivity(NewPwdActivity::class.java, newPwd).setup().get()
        val form = reset.getDataBinding() as ActivityNewPwdBinding
        // As the assertions below show, the text in passwordInput comes back to login as the
        // ACCOUNT extra, and the confirmInput text is the password that then logs in.
        form.passwordInput.setText("zhangsan")
        form.confirmInput.setText("reset2024")
        // typing takes the user longer than the double-tap guard's half second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        form.submitButton.performClick()
        val login = nextStarted(reset)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("zhangsan", login.getStringExtra("ACCOUNT"))

        AppTestSupport.loginAs("13800138000", "reset2024")
    }

    @Test
    fun wrongCodeStaysOnTheCodeScreenWithTheMessage() {
        val codeScreen = askCode("13900139000")
        // Picks a code sure to differ from the real one: if the server's code is 000000 it sends
        // 111111, otherwise it sends 000000.
        val wrong = if (AppTestSupport.server.verifyCode("13900139000") == "000000") "111111" else "000000"
        codeScreen.verifyCodeView.setText(wrong)
        AppTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        // A refused code starts nothing, which leaves the user on the code screen.
        assertNull(shadowOf(verify).nextStartedActivity)
    }
}
