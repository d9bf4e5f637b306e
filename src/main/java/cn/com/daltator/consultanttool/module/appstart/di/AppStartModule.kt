/*
 * Adds AppStartViewModel to the Dagger map of ViewModel bindings, keyed by its class, so the map
 * can supply it when asked for that class.
 */
package cn.com.daltator.consultanttool.module.appstart.di

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.appstart.AppStartViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AppStartModule{

    @Binds
    @IntoMap
    @ViewModelKey(AppStartViewModel::class)
    abstract fun bindAppStartViewModel(viewModel: AppStartViewModel): ViewModel
}
