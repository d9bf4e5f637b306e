/*
 * Dagger component for VerifyActivity, combining MainRepoComponent's exposed bindings with
 * ViewModelFactoryModule and VerifyModule under ActivityScope, so scoped objects are shared within
 * one component instance.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.component

import cn.com.daltator.consultanttool.module.login.verifycode.VerifyActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [MainRepoComponent::class], modules = [ViewModelFactoryModule::class, VerifyModule::class])
interface VerifyComponent {

    /**
     * Fills the activity's injected fields; call it with this activity before those fields are
     * read.
     */
    fun inject(activity: VerifyActivity)

    @Component.Builder
    interface Builder {
        fun build(): VerifyComponent
        // Must be set before build(), otherwise the generated builder throws.
        fun mainRepoComponent(mainRepoComponent: MainRepoComponent): Builder
    }
}
