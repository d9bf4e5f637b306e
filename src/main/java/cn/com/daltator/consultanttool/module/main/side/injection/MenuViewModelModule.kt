/*
 * Binds MenuViewModel into Dagger's ViewModel map by class key, which lets the factory injected
 * into MenuFragment create it on request.
 */
package cn.com.daltator.consultanttool.module.main.side.injection

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.main.side.MenuViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MenuViewModelModule {

    @ViewModelKey(MenuViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: MenuViewModel): ViewModel

}
