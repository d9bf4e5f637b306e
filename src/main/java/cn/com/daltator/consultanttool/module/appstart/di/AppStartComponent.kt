/*
 * Activity-scoped Dagger component that draws bindings from MainRepoComponent, BaseModule and
 * AppStartModule and injects them into AppStartActivity.
 */
package cn.com.daltator.consultanttool.module.appstart.di

import cn.com.daltator.consultanttool.module.appstart.AppStartActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.BaseModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope
import dagger.Component

@Component(dependencies = [MainRepoComponent::class], modules = [BaseModule::class, AppStartModule::class])
@ActivityScope
interface AppStartComponent {

    @Component.Builder
    interface Builder {
        /**
         * Required before build because MainRepoComponent is a declared dependency of the
         * component.
         */
        fun setRepoComponent(component: MainRepoComponent): Builder
        fun build(): AppStartComponent
    }

    fun inject(activity: AppStartActivity)

}
