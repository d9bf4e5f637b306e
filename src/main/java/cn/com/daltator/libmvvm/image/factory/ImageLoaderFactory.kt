/*
 * Wraps a context and reads activityDependencies() from its application's App component on every
 * getLoader call. get builds a new wrapper each time, and the application context must be an App.
 */
package cn.com.daltator.libmvvm.image.factory

import android.content.Context
import cn.com.daltator.libmvvm.arms.base.App
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies

/**
 * 取得应用的图片加载器
 */
class ImageLoaderFactory private constructor(private val context: Context) {

    fun getLoader(): ActivityDependencies = (context.applicationContext as App).appComponent.activityDependencies()

    companion object {
        @JvmStatic
        fun get(context: Context) = ImageLoaderFactory(context)
    }
}
