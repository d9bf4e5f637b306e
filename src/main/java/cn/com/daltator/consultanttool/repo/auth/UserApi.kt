package cn.com.daltator.consultanttool.repo.auth

import cn.com.daltator.consultanttool.repo.api.ApiPaths
import cn.com.daltator.consultanttool.repo.data.RequestChangePwd
import cn.com.daltator.consultanttool.repo.data.RequestCheckVerifyCode
import cn.com.daltator.consultanttool.repo.data.RequestGetMenu
import cn.com.daltator.consultanttool.repo.data.RequestGetVerifyCode
import cn.com.daltator.consultanttool.repo.data.RequestLogin
import cn.com.daltator.consultanttool.repo.data.RequestLogout
import cn.com.daltator.consultanttool.repo.data.RequestResetPwd
import cn.com.daltator.consultanttool.repo.data.RequestUserInfo
import cn.com.daltator.consultanttool.repo.data.RequestVersion
import cn.com.daltator.consultanttool.repo.data.ResultGetLatestVersion
import cn.com.daltator.consultanttool.repo.data.ResultGetMenu
import cn.com.daltator.consultanttool.repo.data.ResultLogin
import cn.com.daltator.consultanttool.repo.data.ResultUserInfo
import cn.com.daltator.consultanttool.repo.data.ResultVerifyCode
import cn.com.daltator.libconsultanttool.api.bean.ResultBase
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * user api
 */
interface UserApi {

    /**
     * 重置密码
     */
    @POST(ApiPaths.resetPasswordPath)
    suspend fun resetPassword(@Body login: RequestResetPwd): ResultBase

    /**
     * 获取收验证码
     */
    @POST(ApiPaths.getVerifyCodePath)
    suspend fun getVerifyCode(@Body code: RequestGetVerifyCode): ResultVerifyCode

    /**
     * 登录
     */
    @POST(ApiPaths.loginPath)
    suspend fun login(@Body login: RequestLogin): ResultLogin


    /**
     * 获取l最新版
     */
    @POST(ApiPaths.appVersionPath)
    suspend fun getLastVersion(@Body login: RequestVersion = RequestVersion()): ResultGetLatestVersion

    /**
     * 获取个人信息
     */
    @POST(ApiPaths.userInfoPath)
    suspend fun getUserInfo(@Body login: RequestUserInfo): ResultUserInfo

    /**
     * 校验验证码
     */
    @POST(ApiPaths.checkVerifyCodePath)
    suspend fun checkVerifyCode(@Body code: RequestCheckVerifyCode): ResultBase
 
    /**
     * 获取菜单
     */
    @POST(ApiPaths.menusPath)
    suspend fun getMenu(@Body menu: RequestGetMenu): ResultGetMenu
 
    /**
     * 修改密码
     */
    @POST(ApiPaths.changePasswordPath)
    suspend fun changePassword(@Body pwd: RequestChangePwd): ResultBase
 
    /**
     * 退出登录
     */
    @POST(ApiPaths.logoutPath)
    suspend fun logout(@Body logout: RequestLogout): ResultBase
}
