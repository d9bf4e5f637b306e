/*
 * Dagger component for the verify-phone screen. Built with a MainRepoComponent as its dependency,
 * it combines the ViewModel factory module with this screen's ViewModel binding and fills
 * VerifyPhoneFragment's injected members.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.component

import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.VerifyPhoneFragment
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(
    modules = [ViewModelFactoryModule::class, VerifyPhoneViewModelModule::class],
    dependencies = [MainRepoComponent::class]
)
interface VerifyPhoneComponent {
    @Component.Builder
    interface Builder {
        /**
         * repoComponent must be called before build(), because Dagger's generated builder rejects
         * a missing component dependency.
         */
        fun repoComponent(component: MainRepoComponent): VerifyPhoneComponent.Builder
        fun build(): VerifyPhoneComponent
    }

    fun inject(fragment: VerifyPhoneFragment)
}
