/*
 * Data binding adapters that put images into ImageView and View attributes from layout XML. Remote
 * and asset images go through the loader returned by ImageLoaderFactory, configured with a fresh
 * ImageConfigImpl on each call. Drawables, resource ids, colors and QR codes are set on the view
 * directly.
 */
package cn.com.daltator.libconsultanttool.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libconsultanttool.config.image.ImageConfigImpl
import cn.com.daltator.libmvvm.image.factory.ImageLoaderFactory
import com.daltator.lib_qrcode.utils.QrScanHelper

object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter("src2")
    fun setSrcDrawable(view: ImageView, drawable: Drawable) {
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter("src_resource")
    fun setSrcResource(view: ImageView, @DrawableRes resource: Int) {
        view.setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("background_resource")
    fun setBackgroundColor(view: View, @ColorInt resource: Int) {
        // The value goes straight to setBackgroundColor, so it must be a packed color int rather
        // than a resource id.
        view.setBackgroundColor(resource)
    }

    @BindingAdapter("src")
    @JvmStatic
    fun loadImage(iv: ImageView, url: String?) {
        val loader = ImageLoaderFactory.get(iv.context).getLoader()
        // A null url is passed to the loader unchanged, so how it is shown depends on the loader.
        loader.load(iv.context,
                ImageConfigImpl().apply {
                    this.url = url
                    imageView = iv
                })
    }

    @BindingAdapter("asset_src")
    @JvmStatic
    fun loadAssetImage(iv: ImageView, fileName: String) {
        try {
            ImageLoaderFactory.get(iv.context).getLoader().load(
                    iv.context,
                    ImageConfigImpl().apply {
                        this.url = "file:///android_asset/$fileName"
                        imageView = iv
                        placeholder = 0
                    }
            )
        } catch (e: Exception) {
            // Any exception from getting or starting the loader is only printed, so binding
            // carries on.
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("qrCode")
    fun setQrCode(iv: ImageView, content: String? = "") {
        // Null or empty content shows the error image instead of encoding. Otherwise the bitmap
        // from encodeQr is set.
        if (TextUtils.isEmpty(content)) {
            iv.setImageResource(R.mipmap.lib_consultant_tool_error_img)
        } else {
            iv.setImageBitmap(QrScanHelper.encodeQr(content))
        }
    }
}
