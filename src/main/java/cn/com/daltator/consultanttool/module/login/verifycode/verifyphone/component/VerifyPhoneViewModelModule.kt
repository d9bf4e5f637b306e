/*
 * Puts VerifyPhoneViewModel into Dagger's multibound ViewModel map under its own class key, so the
 * factory from ViewModelFactoryModule can create it when asked for that class.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.component

import androidx.lifecycle.ViewModel
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.VerifyPhoneViewModel
import cn.com.daltator.libmvvm.arms.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VerifyPhoneViewModelModule {

    @ViewModelKey(VerifyPhoneViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: VerifyPhoneViewModel): ViewModel

}
