/*
 * Loads one kind of ImageRequest; both context and request may be null.
 */
package cn.com.daltator.libmvvm.core.image.loader

import android.content.Context

/**
 * 图片加载策略（如 Glide）
 */
interface ImageLoaderStrategy<T : ImageRequest> {
    fun loadImage(context: Context?, config: T?)
}
