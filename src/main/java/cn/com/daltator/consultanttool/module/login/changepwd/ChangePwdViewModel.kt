/*
 * Holds the state of a change-password screen and sends the password change. The view binds the
 * current and new passwords into sourcePwd and newPwd, and the two visibility flags flip on each
 * toggle click. changePwd encrypts both values with DesCipher and sends them through chainRequest,
 * then reports success through navigator.
 */
package cn.com.daltator.consultanttool.module.login.changepwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.repo.data.RequestChangePwd
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.g.DesCipher
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libmvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePwdViewModel @Inject constructor(private val repository: UserApi) : BaseViewModel() {

    @CheckDoubleClick
    @CheckNetWork
    fun changePwd() {
        viewModelScope.launch {
            // Both passwords are encrypted before they are sent
            val spwd = sourcePwd.value?.let { DesCipher.encryptWithKey(it, "YOUR_KEY") }
            val npwd = newPwd.value?.let { DesCipher.encryptWithKey(it, "YOUR_KEY") }
            // An empty field leaves its value null and it is still sent. The toast and navigation
            // run only when chainRequest returns non-null.
            chainRequest { repository.changePassword(RequestChangePwd(spwd, npwd)) }?.apply {
                UiUtil.showShortToast("密码修改成功")
                // Posted wrapped in Event for the view observing navigator.
                navigator.value = Event("FINISH")
            }
        }
    }

    val check: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Both flags start true, so the toggles' !! holds as long as nothing sets them to null.
     */
    val pwdShow = MutableLiveData(true)
    val newPwdShow = MutableLiveData(true)

    fun newPwdTypeClick() {
        // Each call inverts the flag, for example true becomes false.
        newPwdShow.value = !newPwdShow.value!!
    }

    fun sourcePwdTypeClick() {
        pwdShow.value = !pwdShow.value!!
    }

    /**
     * Built on first access, so the phone number is read once then and does not change later.
     */
    val loginTips by lazy { MutableLiveData<String>("已登录账号 ${ClientStateManager.getUserTel()}") }
    val navigator = MutableLiveData<Event<String>>()

    val newPwd = MutableLiveData<String>()
    val sourcePwd = MutableLiveData<String>()

}
