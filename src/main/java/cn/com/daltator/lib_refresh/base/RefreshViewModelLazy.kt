package cn.com.daltator.lib_refresh.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.com.daltator.libmvvm.base.ViewModelLazy
import kotlin.reflect.KClass

/**
 * 可下拉刷新页面 ViewModel 的懒加载，与 ViewModelLazy 相同
 */
class RefreshViewModelLazy<VM : BaseRefreshViewModel>(
    lifecycleOwner: LifecycleOwner?,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory
) : ViewModelLazy<VM>(lifecycleOwner, viewModelClass, storeProducer, factoryProducer)
