/*
 * Request bodies as plain classes. Token defaults call ClientStateManager.getToken() when the
 * object is built, so a request carries the token current at construction, not at sending; one
 * built before login carries null.
 */
package cn.com.daltator.consultanttool.repo.data

import android.os.Build
import cn.com.daltator.consultanttool.BuildConfig
import cn.com.daltator.libconsultanttool.ClientStateManager

/**
 * 接口请求参数；需要登录的接口带上当前的登录令牌
 */
class RequestVersion(val platform: String = "android", val version: String = BuildConfig.VERSION_NAME)

class RequestLogin(val username: String, val pwd: String?) {
    var deviceNum: String? = null
    /**
     * Filled from Build.MANUFACTURER; deviceNum stays null until it is assigned.
     */
    var manuFacturer: String? = Build.MANUFACTURER
}

class RequestGetVerifyCode(val mobile: String?)

class RequestCheckVerifyCode(val mobile: String?, val code: String)

class RequestResetPwd(val mobile: String?, val pwd: String?, val account: String?, val code: String? = null)

class RequestChangePwd(val oldPwd: String?, val newPwd: String?, val token: String? = ClientStateManager.getToken())

class RequestUserInfo(val token: String? = ClientStateManager.getToken())

class RequestGetMenu(val token: String? = ClientStateManager.getToken())

class RequestLogout(val token: String? = ClientStateManager.getToken())
