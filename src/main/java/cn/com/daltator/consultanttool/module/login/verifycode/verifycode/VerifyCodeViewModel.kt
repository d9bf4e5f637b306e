/*
 * Backs the code-entry screen. toVerify checks the typed code for phone and posts a navigation
 * event on success. reSendCode starts the avm countdown and fetches a fresh code into verifyCode.
 * The resend logic lives in static companion helpers so the closures can call them.
 * resendCodeAround passes a linked body closure to NetWorkCheck.checkNetwork.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.repo.data.RequestCheckVerifyCode
import cn.com.daltator.consultanttool.repo.data.RequestGetVerifyCode
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.DoubleClickCheck
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.NetWorkCheck
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libmvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import javax.inject.Inject

/**
 * 输入验证码界面的viewModel
 */
class VerifyCodeViewModel @Inject constructor(
    private val repository: UserApi
) : BaseViewModel() {

    /**
     * This is optional; when it is null, resending skips the countdown but still requests a code.
     */
    var avm: VerifyViewModel? = null

    /**
     * Carries one-shot navigation commands wrapped in Event; toVerify posts a route name string
     * here.
     */
    val navigator =
        MutableLiveData<Event<String>>()

    //手机号码
    val phone =
        MutableLiveData<String>()

    /**
     * Holds the vailCode from the last successful resend response, and stays null if no response
     * or no data arrived.
     */
    var verifyCode: String? = null

    fun toVerify(code: String) {
        viewModelScope.launch {
            // Navigation fires only when chainRequest returns non-null, and the response body is
            // never inspected.
            chainRequest(
                request = { repository.checkVerifyCode(RequestCheckVerifyCode(phone.value, code)) }
            )?.let { response ->
                navigator.value = Event("TO_RESET_PWD_PAGE")
            }
        }
    }

    companion object {
        /**
         * Holds the static join point for reSendCode's execution, which is built once in init and
         * reused by every Factory.makeJP call.
         */
        private var reSendCodeJoinPoint: JoinPoint.StaticPart? = null

        init {
            initFactory()
        }

        private fun initFactory() {
            Factory("VerifyCodeViewModel.kt", VerifyCodeViewModel::class.java).let { factory ->
                reSendCodeJoinPoint = factory.makeSJP(
                    "method-execution", factory.makeMethodSig(
                        "11",
                        "reSendCode",
                        "cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel",
                        "",
                        "",
                        "",
                        "void"
                    ), 63
                )
            }
        }

        @JvmStatic
        fun resendCodeBody(model: VerifyCodeViewModel, joinPoint: JoinPoint?) {
            // The countdown starts before the request is launched, so it runs even if the request
            // yields nothing.
            model.avm?.startCountdown()
            model.viewModelScope.launch {
                model.chainRequest(request = {
                    model.repository.getVerifyCode(RequestGetVerifyCode(model.phone.value))
                })?.let { response ->
                    model.verifyCode = response.data?.vailCode
                }
            }
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun resendCodeAround(model: VerifyCodeViewModel, joinPoint: JoinPoint) {
            NetWorkCheck.getInstance()
                .checkNetwork(ResendCodeBodyClosure(arrayOf(model, joinPoint)).linkClosureAndJoinPoint(69648))
        }
    }

    /**
     * 重新发送验证码
     */
    @CheckDoubleClick
    @CheckNetWork
    fun reSendCode() {
        // The build weaves the double-click and network aspects around this method.
        resendCodeBody(this, Factory.makeJP(reSendCodeJoinPoint, this, this))
    }
}
