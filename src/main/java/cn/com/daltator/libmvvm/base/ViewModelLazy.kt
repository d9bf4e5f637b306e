/*
 * Gets a BaseViewModel subclass lazily from a ViewModelProvider built from the given store and
 * factory, then connects its two LiveData fields to a lifecycle owner. The first read of value
 * runs both producers, caches the instance and calls bindObservers if an owner was given. An owner
 * that is a LoadingView gets loading states through dispatchState. One that is a LoadStateView
 * gets show states through onShowState. Subclasses can override bindObservers to bind more fields.
 */
package cn.com.daltator.libmvvm.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.com.daltator.libpage.lcee.LoadStateView
import cn.com.daltator.libpage.lcee.ShowState
import cn.com.daltator.libpage.loading.LoadingState
import cn.com.daltator.libpage.loading.LoadingView
import kotlin.reflect.KClass

open class ViewModelLazy<VM : BaseViewModel>(
    private val lifecycleOwner:LifecycleOwner?,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cachedViewModel: VM? = null
    /**
     * The two checks are independent, so an owner that implements both interfaces gets two
     * observers, each tied to that owner's lifecycle.
     */
    protected open fun bindObservers(viewModel: VM, context: LifecycleOwner) {
        if (context is LoadingView) {
            viewModel.loadingStateLiveData.observe(context, Observer<LoadingState> { context.dispatchState(it) })
        }
        if (context is LoadStateView) {
            viewModel.showStateLiveData.observe(context, Observer<ShowState> { context.onShowState(it) })
        }
    }
    override val value: VM
        get() {
            // The producers run and the observers are bound only on the first read; later reads
            // reuse the cached instance.
            val viewModelField = cachedViewModel ?: run {
                        val factory = factoryProducer()
                        val store = storeProducer()
                        ViewModelProvider(store, factory).get(viewModelClass.java)
                    }.also {
                        cachedViewModel = it
                        // With a null owner no observer is added, so state changes reach no view.
                        lifecycleOwner?.apply {

                            bindObservers(it,this)
                        }
                    }

            return  viewModelField
        }

    /**
     * Stays false until value has been read once.
     */
    override fun isInitialized(): Boolean = cachedViewModel != null
}
