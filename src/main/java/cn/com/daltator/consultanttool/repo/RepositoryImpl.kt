/*
 * Repository layer of the user API. Each suspend call passes its request unchanged to the remote
 * UserApi and returns that call's result. There is no caching, mapping or error handling, so
 * exceptions from the remote side reach the caller as they are. RepositoryModule exposes this
 * class as the unqualified UserApi, while RemoteDataSourceFactory supplies the remote one.
 */
package cn.com.daltator.consultanttool.repo

import cn.com.daltator.consultanttool.repo.auth.UserApi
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
import cn.com.daltator.libmvvm.arms.di.DataSource
import javax.inject.Inject

class RepositoryImpl @Inject constructor(
    @DataSource.Remote
    private val remoteDataSource: UserApi
) : UserApi {
    /**
     * Being suspend, each method runs in the caller's coroutine context, and no dispatcher switch
     * happens at this layer.
     */
    override suspend fun resetPassword(pwd: RequestResetPwd): ResultBase {
        return remoteDataSource.resetPassword(pwd)
    }

    override suspend fun getVerifyCode(verifyCode: RequestGetVerifyCode): ResultVerifyCode {
        return remoteDataSource.getVerifyCode(verifyCode)
    }

    override suspend fun login(info: RequestLogin): ResultLogin {
        return remoteDataSource.login(info)
    }

    override suspend fun getLastVersion(version: RequestVersion): ResultGetLatestVersion {
        return remoteDataSource.getLastVersion(version)
    }

    override suspend fun getUserInfo(version: RequestUserInfo): ResultUserInfo {
        return remoteDataSource.getUserInfo(version)
    }

    override suspend fun checkVerifyCode(verifyCode: RequestCheckVerifyCode): ResultBase {
        return remoteDataSource.checkVerifyCode(verifyCode)
    }

    override suspend fun getMenu(menu: RequestGetMenu): ResultGetMenu {
        return remoteDataSource.getMenu(menu)
    }

    override suspend fun changePassword(passWord: RequestChangePwd): ResultBase {
        return remoteDataSource.changePassword(passWord)
    }

    override suspend fun logout(logout: RequestLogout): ResultBase {
        return remoteDataSource.logout(logout)
    }

}
