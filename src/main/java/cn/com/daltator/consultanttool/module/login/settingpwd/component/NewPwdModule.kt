/*
 * Dagger module that puts NewPwdViewModel into the multibound map of ViewModel providers keyed by
 * class, so a consumer of that map can create it.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd.component

import androidx.lifecycle.ViewModel

import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NewPwdModule {

    @Binds  //注解说明：以 NewPwdViewModel 的类为键，把它绑定进 ViewModel 的映射中
    @ViewModelKey(NewPwdViewModel::class)
    @IntoMap
    abstract fun provideViewModel(viewModel: NewPwdViewModel): ViewModel
}
