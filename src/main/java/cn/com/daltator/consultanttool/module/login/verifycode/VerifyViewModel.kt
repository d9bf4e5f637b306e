/*
 * Drives the resend button through three LiveData values. startCountdown disables the button,
 * counts down 60 seconds once per second, then restores it; countdownSeconds reports the seconds
 * left only while that job is active, otherwise null.
 */
package cn.com.daltator.consultanttool.module.login.verifycode

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.libmvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 找回密码流程共用的 ViewModel（作用域为 VerifyActivity）：验证码 60 秒重发倒计时
 */
class VerifyViewModel @Inject constructor(private val repository: UserApi) : BaseViewModel() {

    /** 重发按钮是否可点 */
    val enabled = MutableLiveData(true)

    /** 重发按钮文字 */
    val hint = MutableLiveData(RESEND)

    /** 重发按钮文字颜色 */
    val textColor = MutableLiveData(COLOR_ENABLED)

    /**
     * Seconds currently shown, from 60 down to 1; reset to 0 when the loop ends.
     */
    private var remaining = 0
    private var countdown: Job? = null

    /** 倒计时剩余秒数，未在倒计时则为 null */
    fun countdownSeconds(): Int? = if (countdown?.isActive == true) remaining else null

    fun startCountdown() {
        // A restart cancels the running job first, so two loops never write hint at once; the
        // count starts again from 60.
        countdown?.cancel()
        countdown = viewModelScope.launch {
            enabled.value = false
            textColor.value = COLOR_DISABLED
            // The first pass shows 60s后重新发送 and the last shows 1s后重新发送; after 60 one-second delays
            // the button is enabled again.
            for (seconds in COUNTDOWN_SECONDS downTo 1) {
                remaining = seconds
                hint.value = "${seconds}s后重新发送"
                delay(1000)
            }
            remaining = 0
            hint.value = RESEND
            textColor.value = COLOR_ENABLED
            enabled.value = true
        }
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
        private const val RESEND = "重新发送验证码"
        private val COLOR_ENABLED = Color.parseColor("#1E6FE0")
        private val COLOR_DISABLED = Color.parseColor("#999999")
    }
}
