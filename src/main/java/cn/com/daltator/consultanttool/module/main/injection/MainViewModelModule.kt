/*
 * Adds MainViewModel to the multibound ViewModel map under its class key, so the injected factory
 * can create it for MainActivity.
 */
package cn.com.daltator.consultanttool.module.main.injection

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.main.MainViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MainViewModelModule {

    @ViewModelKey(MainViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: MainViewModel): ViewModel

}
