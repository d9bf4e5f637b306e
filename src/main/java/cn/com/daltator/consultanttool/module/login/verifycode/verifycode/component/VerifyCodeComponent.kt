/*
 * Dagger component for VerifyCodeFragment that merges the bindings MainRepoComponent exposes with
 * ViewModelFactoryModule and VerifyCodeViewModelModule under ViewModelScope, then injects the
 * fragment.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode.component

import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeFragment
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.scope.ViewModelScope
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import dagger.Component

@ViewModelScope
@Component(dependencies = [MainRepoComponent::class], modules = [ViewModelFactoryModule::class, VerifyCodeViewModelModule::class])
interface VerifyCodeComponent {
    fun inject(targetActivity: VerifyCodeFragment)

    @Component.Builder
    interface Builder {
        // Required: Dagger's generated build() throws IllegalStateException if this was not called
        // first.
        fun mainRepoComponent(component: MainRepoComponent): Builder
        fun build(): VerifyCodeComponent
    }
}
