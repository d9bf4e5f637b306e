/*
 * Exposes RepositoryImpl as the unqualified UserApi, one instance per repository scope, for any
 * injection point that asks for UserApi without a qualifier.
 */
package cn.com.daltator.consultanttool.repo

import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.libmvvm.arms.di.scope.RepositoryScope
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @RepositoryScope
    @Binds
    abstract fun bindRepository(repository: RepositoryImpl): UserApi
}
