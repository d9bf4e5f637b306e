/*
 * Dagger module that adds VerifyViewModel to the class-keyed ViewModel map, making it available
 * wherever that map of providers is injected.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.component

import androidx.lifecycle.ViewModel

import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VerifyModule {

    @Binds  //注解说明：以 VerifyViewModel 的类为键，把它绑定进 ViewModel 的映射中
    @ViewModelKey(VerifyViewModel::class)
    @IntoMap
    abstract fun provideViewModel(viewModel: VerifyViewModel): ViewModel
}
