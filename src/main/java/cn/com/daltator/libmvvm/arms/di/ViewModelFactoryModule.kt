/*
 * A Dagger module that binds the injected ViewModelFactory as the ViewModelProvider.Factory that
 * pages receive in viewModelFactory.
 */
package cn.com.daltator.libmvvm.arms.di

import androidx.lifecycle.ViewModelProvider
import cn.com.daltator.libmvvm.core.di.ViewModelFactory
import dagger.Binds
import dagger.Module

/**
 * 以 ViewModelFactory 提供 ViewModelProvider.Factory
 */
@Module
abstract class ViewModelFactoryModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
