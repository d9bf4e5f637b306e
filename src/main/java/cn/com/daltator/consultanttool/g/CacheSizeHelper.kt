/*
 * Returns the text from FileUtil.getCacheSize, which may be null.
 */
package cn.com.daltator.consultanttool.g

import android.content.Context
import cn.com.daltator.lib_common.util.FileUtil

/**
 * 应用缓存大小的显示文字
 */
object CacheSizeHelper {
    fun getCacheSize(context: Context): String? = FileUtil.getCacheSize()
}
