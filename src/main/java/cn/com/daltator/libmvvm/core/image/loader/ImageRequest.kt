/*
 * Mutable request read by an ImageLoaderStrategy; both resource ids start at 0, and subclasses may
 * override them.
 */
package cn.com.daltator.libmvvm.core.image.loader

import android.widget.ImageView

/**
 * 一次图片加载请求：地址、目标视图、占位图与错误图
 */
open class ImageRequest {
    open var errorPic: Int = 0
    open var placeholder: Int = 0
    var url: String? = null
    var imageView: ImageView? = null
}
