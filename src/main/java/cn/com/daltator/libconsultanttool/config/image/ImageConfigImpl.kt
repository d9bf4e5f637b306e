/*
 * Image request whose error and placeholder drawables default to this module's mipmaps;
 * GlideConfigModule skips either one only when it is set to 0.
 */
package cn.com.daltator.libconsultanttool.config.image

import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libmvvm.core.image.loader.ImageRequest

class ImageConfigImpl:ImageRequest() {
    override var errorPic = R.mipmap.lib_consultant_tool_error_img
    override var placeholder = R.mipmap.lib_consultant_tool_placeholder
}
