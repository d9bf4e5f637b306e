/*
 * Implements UserApi by forwarding every call to a UserApi instance obtained from the injected
 * DataRepository, passing the request body through unchanged and returning its response as is.
 * Each method asks repository.create for the service again on every call, so this class holds no
 * client itself; whether create reuses an instance is decided by DataRepository. Nothing is caught
 * here, so network or parsing errors from the delegate reach the caller of the suspend function.
 */
package cn.com.daltator.consultanttool.repo.auth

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
import cn.com.daltator.libmvvm.factory.DataRepository

/**
 * user api 的实现类
 */
class UserApiImpl(private val repository: DataRepository) : UserApi {
    /**
     * Parameter names here differ from the interface's, so named-argument calls made through the
     * UserApi type must use the interface's names.
     */
    override suspend fun resetPassword(pwd: RequestResetPwd): ResultBase {
        return repository.create(UserApi::class.java).resetPassword(pwd)
    }

    override suspend fun getVerifyCode(code: RequestGetVerifyCode): ResultVerifyCode {
        return repository.create(UserApi::class.java).getVerifyCode(code)
    }

    override suspend fun login(login: RequestLogin): ResultLogin {
        return repository.create(UserApi::class.java).login(login)
    }

    /**
     * An override inherits the RequestVersion() default declared on UserApi, so callers may still
     * omit this argument.
     */
    override suspend fun getLastVersion(version: RequestVersion): ResultGetLatestVersion {
        return repository.create(UserApi::class.java).getLastVersion(version)
    }

    override suspend fun getUserInfo(info: RequestUserInfo): ResultUserInfo {
        return repository.create(UserApi::class.java).getUserInfo(info)
    }

    override suspend fun checkVerifyCode(code: RequestCheckVerifyCode): ResultBase {
        return repository.create(UserApi::class.java).checkVerifyCode(code)
    }

    override suspend fun getMenu(menu: RequestGetMenu): ResultGetMenu {
        return repository.create(UserApi::class.java).getMenu(menu)
    }

    override suspend fun changePassword(pwd: RequestChangePwd): ResultBase {
        return repository.create(UserApi::class.java).changePassword(pwd)
    }

    override suspend fun logout(logout: RequestLogout): ResultBase {
        return repository.create(UserApi::class.java).logout(logout)
    }
}
