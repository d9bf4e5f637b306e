/*
 * Provides the network-backed UserApi, a UserApiImpl over the shared DataRepository. It is
 * published under the @DataSource.Remote qualifier and kept once per repository scope.
 */
package cn.com.daltator.consultanttool.repo

import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.repo.auth.UserApiImpl
import cn.com.daltator.libmvvm.factory.DataRepository
import cn.com.daltator.libmvvm.arms.di.DataSource
import cn.com.daltator.libmvvm.arms.di.scope.RepositoryScope
import dagger.Module
import dagger.Provides

@Module
object RemoteDataSourceFactory {

    @JvmStatic
    @RepositoryScope
    @Provides
    @DataSource.Remote
    fun provideRemoteDataSource(repository: DataRepository): UserApi{
        return UserApiImpl(repository)
    }
}
