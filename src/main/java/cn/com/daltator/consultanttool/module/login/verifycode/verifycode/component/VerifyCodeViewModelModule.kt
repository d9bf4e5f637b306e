/*
 * Dagger module that adds VerifyCodeViewModel to the class-keyed ViewModel multibinding map.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode.component

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VerifyCodeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(VerifyCodeViewModel::class)
    abstract fun bindVerifyCodeViewModel(viewModel: VerifyCodeViewModel): ViewModel
}
