/*
 * Turns a requested ViewModel class into a Provider from the injected map and returns what that
 * provider builds.
 */
package cn.com.daltator.libmvvm.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * 按类从注入的 Map 中创建 ViewModel
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looks up the exact class first. Otherwise it takes the first entry, in the map's
        // iteration order, whose key is a subclass of modelClass. So asking for a shared base
        // class yields one registered subclass, and no match at all throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Unchecked: the cast holds only if the provider under that key builds an instance of the
        // requested class.
        return creator.get() as T
    }
}
