/*
 * Response wrappers that extend ResultBase and add a typed data field; each nested class holds one
 * endpoint's payload, with null defaults.
 */
package cn.com.daltator.consultanttool.repo.data

import cn.com.daltator.libconsultanttool.api.bean.ResultBase
import cn.com.daltator.libconsultanttool.api.bean.Version

/**
 * 接口返回结果
 */
class ResultGetLatestVersion : ResultBase() {
    /**
     * Null until a response sets it; readers must also handle a null appVersion inside it.
     */
    var data: VersionData? = null

    /** 收到结果的时间（elapsedRealtime），不参与序列化 */
    @Transient
    var timestamp: Long = 0

    class VersionData(val appVersion: Version? = null)
}

class ResultLogin : ResultBase() {
    var data: LoginData? = null

    class LoginData(val token: String? = null, val user: UserInfo? = null)
}

class ResultVerifyCode : ResultBase() {
    var data: VerifyCodeData? = null

    class VerifyCodeData(val vailCode: String? = null)
}

class ResultUserInfo : ResultBase() {
    var data: UserInfo? = null
}

class ResultGetMenu : ResultBase() {
    var data: List<MenuGroup>? = null
}
