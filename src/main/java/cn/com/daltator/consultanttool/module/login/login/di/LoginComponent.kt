/*
 * Dagger component that injects LoginActivity at activity scope, drawing repository bindings from
 * MainRepoComponent and ViewModel bindings from ViewModelFactoryModule and LoginModule.
 */
package cn.com.daltator.consultanttool.module.login.login.di

import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [ViewModelFactoryModule::class, LoginModule::class], dependencies = [MainRepoComponent::class])
interface LoginComponent {

    fun inject(loginActivity: LoginActivity)

    @Component.Builder
    interface Builder {
        // This is a required dependency, so Dagger's generated build() throws if it was never set.
        fun repoComponent(component: MainRepoComponent): LoginComponent.Builder
        fun build(): LoginComponent
    }
}
