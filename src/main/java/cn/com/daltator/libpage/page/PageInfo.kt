package cn.com.daltator.libpage.page

import androidx.annotation.ColorInt

/**
 * 风格信息接口：提供页面背景色的可选配置。
 * 默认返回 null，使用全局背景色。
 */
interface PageInfo {
    /**
     * 返回要设置到 root 的背景色（可为空）。
     */
    @ColorInt
    fun getBackgroundColor(): Int? {
        // Null falls back to PageManager.backgroundColor; if that is also null, no background is
        // set.
        return null
    }
}
