/*
 * Activity-scoped Dagger component. Given a MainRepoComponent, it fills MainActivity's injected
 * members, including a ViewModel factory that can build MainViewModel through MainViewModelModule.
 */
package cn.com.daltator.consultanttool.module.main.injection

import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(
    modules = [ViewModelFactoryModule::class, MainViewModelModule::class],
    dependencies = [MainRepoComponent::class]
)
interface MainActivityComponent {
    @Component.Builder
    interface Builder {
        fun repoComponent(component: MainRepoComponent): Builder
        fun build(): MainActivityComponent
    }

    fun inject(activity: MainActivity)
}
