/*
 * Handles the phone step of the login flow. A click moves straight on while avm's countdown is
 * running. Otherwise it requests a code for the phone number without spaces, stores the code,
 * starts the countdown and moves on with a Bundle. While avm is null, every click requests a code.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel
import cn.com.daltator.consultanttool.repo.data.RequestGetVerifyCode
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libmvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class VerifyPhoneViewModel @Inject constructor(private val repository: UserApi) : BaseViewModel() {

    var avm: VerifyViewModel? = null

    val checkPhone = MutableLiveData(false)

    val phone = MutableLiveData<String>()

    val verifyCode = MutableLiveData<String>()

    val navigator=MutableLiveData<Event<String>>()

    /**
     * Passes the stored code and the space-free phone under VERIFY_CODE and PHONE.
     */
    private fun navigateToVerifyCode(view: View) {
        val bundle = Bundle()
        bundle.putString("VERIFY_CODE", verifyCode.value)
        bundle.putString("PHONE", phone.value?.replace(" ", ""))
        Navigation.findNavController(view)
            .navigate(R.id.action_verifyPhoneFragment2_to_verifyCodeFragment,bundle)
    }

    /**
     * 倒计时未结束时直接跳转验证码页，否则先获取验证码再跳转
     */
    @CheckDoubleClick
    @CheckNetWork
    fun gotoVerifyCodePage(view: View) {
        //定时器有在跑，不走判断直接返回
        avm?.countdownSeconds()?.let { if (it in 1..59) {
            // A countdown of 1 to 59 means a code was sent recently, so no new request is made. A
            // value of 0 or 60, or a null avm, leads to a new request.
            navigateToVerifyCode(view)
            return
        } }
        viewModelScope.launch {
            //要处理的业务逻辑
            val phoneTip = phone.value?.replace(" ", "")
            // The steps below run only when chainRequest returns a non-null result. They store the
            // code before navigating so the Bundle carries it.
            chainRequest { repository.getVerifyCode(RequestGetVerifyCode(phoneTip)) }?.let {
                verifyCode.value = it.data?.vailCode
                navigator.value=Event("toVerifyCode")
                avm?.startCountdown()
                navigateToVerifyCode(view)
            }
        }
    }

}
