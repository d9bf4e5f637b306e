/*
 * Lets a module adjust Glide: builder options are set before Glide is created, and components are
 * registered on the built instance's Registry.
 */
package cn.com.daltator.libmvvm.arms.http.imageloader.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

/**
 * 对 Glide 的配置钩子
 */
interface GlideOptionsApplier {
    fun applyGlideOptions(context: Context, builder: GlideBuilder)

    fun registerComponents(context: Context, glide: Glide, registry: Registry)
}
