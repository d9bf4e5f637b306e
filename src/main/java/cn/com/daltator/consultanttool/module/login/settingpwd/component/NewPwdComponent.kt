/*
 * Dagger component that builds the object graph for NewPwdActivity, taking repository bindings
 * from MainRepoComponent and adding those of ViewModelFactoryModule and NewPwdModule; scoped
 * bindings live as long as one component instance.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd.component

import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [MainRepoComponent::class], modules = [ViewModelFactoryModule::class, NewPwdModule::class])
interface NewPwdComponent {

    /**
     * Member injection: fills the activity's injected fields from this graph.
     */
    fun inject(activity: NewPwdActivity)

    @Component.Builder
    interface Builder {
        fun build(): NewPwdComponent

        // Required dependency: Dagger's generated build() throws if this was not called first.
        fun mainRepoComponent(mainRepoComponent: MainRepoComponent): Builder
    }
}
