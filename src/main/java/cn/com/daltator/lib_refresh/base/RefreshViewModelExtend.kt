/*
 * Provides lazy delegates that create a BaseRefreshViewModel for a Fragment or a FragmentActivity.
 * Each returns a RefreshViewModelLazy built from the host, the class, a store producer and a
 * factory producer. The producers are lambdas, so the store and factory are looked up only when
 * the lazy invokes them.
 */
package cn.com.daltator.lib_refresh.base

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * The store comes from ownerProducer, which is the fragment itself by default.
 */
@MainThread
inline fun <reified VM : BaseRefreshViewModel> Fragment.bmRefreshViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createBMRefreshViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)

/**
 * Without a factory, the activity's default factory is used.
 */
@MainThread
inline fun <reified VM : BaseRefreshViewModel> FragmentActivity.bmRefreshViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = RefreshViewModelLazy(
    this, VM::class,
    { viewModelStore },
    factoryProducer ?: { defaultViewModelProviderFactory }
)


@MainThread
fun <VM : BaseRefreshViewModel> Fragment.createBMRefreshViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // This fallback throws if it is invoked while the fragment has no activity.
    val factoryPromise = factoryProducer ?: {
        val application = activity?.application
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    return RefreshViewModelLazy(this, viewModelClass, storeProducer, factoryPromise)
}
