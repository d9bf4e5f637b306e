/*
 * Provision helpers for the global extras cache, a Gson shaped by app options, and fragment
 * lifecycle callbacks.
 */
package cn.com.daltator.libmvvm.core.di

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.com.daltator.libmvvm.core.factory.cache.Extras
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 提供全局缓存、Gson 与额外的 Fragment 生命周期回调
 */
class AppModule {

    fun interface Options {
        fun configGson(context: Context, builder: GsonBuilder)
    }

    /**
     * The cache comes from the given factory with TYPE_EXTRAS; CoreModule's factory ignores the
     * type and returns a MapExtras.
     */
    fun provideExtras(cacheFactory: Extras.CacheFactory): Extras<String, Any> = cacheFactory.build(Extras.TYPE_EXTRAS)

    fun provideGson(application: Application, options: Options): Gson =
        GsonBuilder().also { options.configGson(application, it) }.create()

    /**
     * Returns a new, empty list on every call.
     */
    fun provideFragmentCallbacks(): List<FragmentManager.FragmentLifecycleCallbacks> = ArrayList()
}
