/*
 * Loads images into an ImageView through Glide from an ImageConfigImpl; the two Glide option hooks
 * only write a log line and change nothing.
 */
package cn.com.daltator.libconsultanttool.config.image

import android.content.Context
import androidx.core.util.Preconditions
import cn.com.daltator.lib_common.log.LogUtils
import cn.com.daltator.libmvvm.arms.http.imageloader.glide.GlideOptionsApplier
import cn.com.daltator.libmvvm.core.image.loader.ImageLoaderStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

class GlideConfigModule : ImageLoaderStrategy<ImageConfigImpl>, GlideOptionsApplier {
    override fun applyGlideOptions(context: Context, builder: GlideBuilder) {
        LogUtils.logd("applyGlideOptions")
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        LogUtils.logd("registerComponents")
    }

    /**
     * Preconditions throws NullPointerException when the context, the config or its imageView is
     * null, before any Glide call is made.
     */
    override fun loadImage(context: Context?, config: ImageConfigImpl?) {
        Preconditions.checkNotNull(context, "Context is required")
        Preconditions.checkNotNull(config, "ImageConfigImpl is required")
        Preconditions.checkNotNull(config!!.imageView, "ImageView is required")

        // The request is built from the ImageView's own context; the context argument is only
        // null-checked.
        var requestBuilder = Glide.with(config.imageView!!.context).load(config.url)

        // A value of 0 means no resource, so no placeholder or error drawable is set;
        // ImageConfigImpl defaults both to this module's mipmaps.
        if (config.placeholder!=0){
            requestBuilder = requestBuilder.placeholder(config.placeholder)
        }
        if (config.errorPic!=0){
            requestBuilder = requestBuilder.error(config.errorPic)
        }
        requestBuilder.into(config.imageView!!)
    }

}
