/*
 * Holds the relative endpoint paths that the Retrofit @POST annotations in UserApi refer to; each
 * is a const val so it can be used as an annotation argument.
 */
package cn.com.daltator.consultanttool.repo.api

/**
 * None of the paths has a leading slash, so Retrofit resolves them against the base URL's own path
 * rather than the host root.
 */
object ApiPaths {
    /**
     * 获取最新的版本号
     */
    const val appVersionPath = "bluemoon-control/user/getAppVersion"

    /**
     * 登录
     */
    const val loginPath = "bluemoon-control/user/ssoLoginApp"

    /**
     * 校验验证码
     */
    const val checkVerifyCodePath = "bluemoon-control/user/checkVerifyCodeByMobileNo"

    /**
     * 获取验证码
     */
    const val getVerifyCodePath = "bluemoon-control/user/getVerifyCodeByMobileNo"

    /**
     * 获取个人信息
     */
    const val userInfoPath = "bluemoon-control/user/getUserInfoApp"

    /**
     * 退出登录
     */
    const val logoutPath = "bluemoon-control/user/ssoLogoutApp"

    /**
     * 修改密码
     */
    const val changePasswordPath = "bluemoon-control/user/updatePasswordApp"

    /**
     * 重置密码
     */
    const val resetPasswordPath = "bluemoon-control/user/resetPasswordByMobileNoAndAccount"

    /**
     * 获取菜单
     */
    const val menusPath = "bluemoon-control/user/getAppMenus"
}
