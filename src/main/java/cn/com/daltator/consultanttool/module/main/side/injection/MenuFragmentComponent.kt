/*
 * Fragment-scoped Dagger component for MenuFragment. A MainRepoComponent must be handed to its
 * builder, and the ViewModel factory it injects can build MenuViewModel from MenuViewModelModule's
 * map entry.
 */
package cn.com.daltator.consultanttool.module.main.side.injection

import cn.com.daltator.consultanttool.module.main.side.MenuFragment
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libmvvm.arms.di.ViewModelFactoryModule
import cn.com.daltator.libmvvm.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(
    modules = [ViewModelFactoryModule::class, MenuViewModelModule::class],
    dependencies = [MainRepoComponent::class]
)
interface MenuFragmentComponent {

    @Component.Builder
    interface Builder {
        fun repoComponent(component: MainRepoComponent): Builder
        fun build(): MenuFragmentComponent
    }

    fun inject(fragment: MenuFragment)
}
