/*
 * Adds ChangePwdViewModel to Dagger's multibound map of ViewModel instances, keyed by its class,
 * so a component built with this module can hand it out by class.
 */
package cn.com.daltator.consultanttool.module.login.changepwd.di

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * @description 修改密码页面 Dagger Module 类
 */
@Module
abstract class ChangePwdModule {
    @ViewModelKey(ChangePwdViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: ChangePwdViewModel): ViewModel
}
