/*
 * Declares the activity-scoped Dagger component for the change-password screen. It joins the
 * bindings exposed by the shared repository component with the view-model factory module and this
 * screen's module, then injects ChangePwdActivity.
 */
package cn.com.daltator.consultanttool.module.login.changepwd.di

import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(
    dependencies = [MainRepoComponent::class],
    modules = [ViewModelFactoryModule::class, ChangePwdModule::class]
)
interface ChangePwdComponent {
    fun inject(activity: ChangePwdActivity)

    @Component.Builder
    interface Builder{

        // Must be called before build(), because the component's dependency has to be supplied
        // through the builder.
        fun repoComponent(daggerRepoComponent: MainRepoComponent):Builder

        fun build(): ChangePwdComponent
    }
}
