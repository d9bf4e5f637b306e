/*
 * Holds the form state for a password-reset screen as LiveData that a view binds through the
 * getters, then sends a reset request and navigates back to login. gotoNextPage reads phone,
 * account, verifyCode and pwd, builds one RequestResetPwd and sends it through
 * repository.resetPassword inside chainRequest. On a non-null result it shows a toast and posts
 * the "toLogin" event on navigator.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.g.DesCipher
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.repo.data.RequestResetPwd
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libmvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class NewPwdViewModel @Inject constructor(private val repository: UserApi) : BaseViewModel() {

    private val checkPhone = MutableLiveData(false)
    private val pwdShow = MutableLiveData(true)
    private val phone = MutableLiveData<String>()
    private val pwd = MutableLiveData<String>()
    /**
     * Prefilled from LoginViewModel.lastPhone when that is non-null; otherwise the LiveData starts
     * with a null value.
     */
    private val account = LoginViewModel.lastPhone?.let { MutableLiveData(it) } ?: MutableLiveData<String>()

    private val verifyCode = MutableLiveData<String>()

    private val navigator = MutableLiveData<Event<String>>()

    fun backToLogin() {
        // setValue must run on the main thread; gotoNextPage calls this from viewModelScope, whose
        // default dispatcher is the main one.
        navigator.value = Event("toLogin")
    }


    fun getAccount(): MutableLiveData<String> {
        return account
    }

    fun getCheckPhone(): MutableLiveData<Boolean> {
        return checkPhone
    }

    @CheckDoubleClick
    @CheckNetWork
    fun gotoNextPage() {
        viewModelScope.launch {
            val result = chainRequest {
                // the typed new password is encrypted before it is sent; pwd holds the verify code
                val p = verifyCode.value?.let {
                    DesCipher.encryptWithKey(it, "CHANGEME")
                }
                // Argument order matters: phone, encrypted verifyCode, account, then pwd.value
                // unchanged.
                repository.resetPassword(RequestResetPwd(phone.value, p, account.value, pwd.value))
            }
            // The toast and navigation run only when chainRequest returns non-null.
            result?.let {
                UiUtil.showShortToast("新密码设置成功")
                backToLogin()
            }
        }
    }


    fun getNavigator(): MutableLiveData<Event<String>> {
        return navigator
    }

    fun getPhone(): MutableLiveData<String> {
        return phone
    }


    fun getVerifyCode(): MutableLiveData<String> {
        return verifyCode
    }


    fun getPwdShow(): MutableLiveData<Boolean> {
        return pwdShow
    }


    fun getPwd(): MutableLiveData<String> {
        return pwd
    }

    fun pwdTypeClick() {
        // pwdShow starts as true, so the first click sets it to false.
        pwdShow.value = !pwdShow.value!!
    }
}
