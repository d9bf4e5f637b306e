/*
 * Holds the phone, password and toggle state for a login screen and drives login and
 * forgot-password navigation through one-shot Event values on navigator. pwdLogin builds a request
 * with an encrypted password and a device number, sends it through the repository inside
 * chainRequest, and on a response with data stores the token before emitting "toMain".
 */
package cn.com.daltator.consultanttool.module.login.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.g.DesCipher
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.repo.data.RequestLogin
import cn.com.daltator.consultanttool.repo.data.ResultLogin
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libmvvm.base.BaseViewModel
import cn.com.daltator.lib_common.util.ScreenUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val repository: UserApi
) : BaseViewModel() {

    companion object {
        /**
         * Shared by every instance through the companion object, so the next screen can read the
         * phone number entered here.
         */
        var lastPhone: String? = null
    }

    //手机号
    val phone = MutableLiveData<String>()

    //密码
    val pwd = MutableLiveData<String>()

    //是否显示密码，默认为 false
    var pwdShow = MutableLiveData(false)

    //是否勾选，默认为 false
    var check = MutableLiveData(false)

    val navigator = MutableLiveData<Event<String>>()


    /**
     * Read once when the view model is created.
     */
    val statusBarHeight: MutableLiveData<Int> = MutableLiveData(ScreenUtil.getStatusBarHeight())

    fun forgetPwd() {
        // Saved before the navigation event so the phone number is already set when the next
        // screen reads it.
        lastPhone = phone.value
        navigator.value = Event("toVerifyPhone")
    }


    /**
     * 切换密码的显示状态
     */
    fun pwdTypeClick() {
        // Starts as false, so the first click shows the password.
        pwdShow.value = !pwdShow.value!!
    }

    /**
     * 调用登录接口进行登录
     */
    @CheckDoubleClick
    @CheckNetWork
    fun pwdLogin() {
        //加入 协程
        viewModelScope.launch {
            chainRequest {

                // Stays null when no password was entered; otherwise it is sent encrypted.
                var password = pwd.value?.let {
                    //加密
                    DesCipher.encryptWithKey(it, "YOUR_KEY")
                }

                val login = RequestLogin(
                    username = phone.value!!,
                    pwd = password
                )

                //设备号为空或 vivo 设备时使用备用设备号
                login.deviceNum = ClientStateManager.getDeviceNum()
                // With no device number, the fallback is used and the manufacturer becomes
                // "Other"; the same swap happens when the manufacturer already on the request
                // contains "vivo" in any case.
                if (ClientStateManager.getDeviceNum().isNullOrEmpty()) {
                    login.deviceNum = ClientStateManager.getFallbackDeviceNum()
                    login.manuFacturer = "Other"
                } else {
                    if ((login.manuFacturer ?: "").lowercase(Locale.getDefault())
                            .contains("vivo")
                    ) {
                        login.deviceNum = ClientStateManager.getFallbackDeviceNum()
                        login.manuFacturer = "Other"
                    }
                }
                repository.login(login)
            }?.data?.let {
                ClientStateManager.saveToken(it.token)
                navigator.value = Event("toMain")
            }
        }
    }
}
