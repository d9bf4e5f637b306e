/*
 * Lazy ViewModel accessors limited to BaseViewModel subclasses. They are built on ViewModelLazy,
 * so the instance is created on first access and then read from the chosen store. Each accessor
 * picks a store (the activity's, the fragment's or another owner's) and falls back to the
 * receiver's default factory when no factory is given. bmActivityViewModels calls requireActivity
 * lazily, so its first access must happen after the fragment is attached, or it throws.
 */
package cn.com.daltator.libmvvm.base

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * The activity's own store; its default factory when none is given.
 */
@MainThread
inline fun <reified VM : BaseViewModel> FragmentActivity.bmViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(this, VM::class, { viewModelStore }, factoryProducer ?: { defaultViewModelProviderFactory })

/**
 * The fragment's own store unless another owner is given.
 */
@MainThread
inline fun <reified VM : BaseViewModel> Fragment.bmViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createBMViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)

/**
 * The view model of the fragment's activity, shared with it and its other fragments.
 */
@MainThread
inline fun <reified VM : BaseViewModel> Fragment.bmActivityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createBMViewModelLazy(VM::class, { requireActivity().viewModelStore },
    factoryProducer ?: { requireActivity().defaultViewModelProviderFactory })

/**
 * The fallback factory is the fragment's own default, even when the store belongs to another
 * owner.
 */
@MainThread
fun <VM : BaseViewModel> Fragment.createBMViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(this, viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory })
