package cn.com.daltator.libmvvm.arms.di

import dagger.Module

/**
 * 各页面组件共用的模块
 */
@Module(includes = [ViewModelFactoryModule::class])
abstract class BaseModule
