/*
 * Binds LoginViewModel into Dagger's ViewModel multibinding map, keyed by its class, so a factory
 * that injects that map can create it for LoginComponent.
 */
package cn.com.daltator.consultanttool.module.login.login.di

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LoginModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun provideViewModel(viewModel: LoginViewModel): ViewModel
}
