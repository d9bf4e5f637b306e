/*
 * Passes each image request to the strategy held by ApiService, with an unchecked cast to the
 * request's type, so the caller and the strategy must agree on that type.
 */
package cn.com.daltator.libmvvm.core.activity.dependency

import android.content.Context
import cn.com.daltator.libmvvm.core.image.loader.ImageLoaderStrategy
import cn.com.daltator.libmvvm.core.image.loader.ImageRequest

/**
 * 页面可用的图片加载器，按 ApiService 中的策略加载图片
 */
class ActivityDependencies(private val apiService: ApiService) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ImageRequest> load(context: Context, request: T) {
        (apiService.strategy as ImageLoaderStrategy<T>).loadImage(context, request)
    }
}
