package cn.com.daltator.consultanttool.repo.data

import cn.com.daltator.consultanttool.BuildConfig

/**
 * 接口请求参数
 */
class RequestVersion(val platform: String = "android", val version: String = BuildConfig.VERSION_NAME)

class RequestLogin(val username: String, val pwd: String?) {
    var deviceNum: String? = null
    var manuFacturer: String? = null
}

class RequestGetVerifyCode(val mobile: String?)

class RequestCheckVerifyCode(val mobile: String?, val code: String)

class RequestResetPwd(val mobile: String?, val pwd: String?, val account: String?, val code: String? = null)

class RequestChangePwd(val oldPwd: String?, val newPwd: String?)

class RequestUserInfo

class RequestGetMenu

class RequestLogout
