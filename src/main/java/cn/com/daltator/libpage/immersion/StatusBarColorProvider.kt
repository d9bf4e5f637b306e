/*
 * Supplies a status bar color resource; null means the manager's default color is used.
 */
package cn.com.daltator.libpage.immersion

import androidx.annotation.ColorRes

/**
 * 提供状态栏颜色的接口，返回状态栏颜色资源 id（@ColorRes）。
 */
interface StatusBarColorProvider {
    /**
     * 默认返回 null，使用全局默认色。
     */
    @ColorRes
    fun provideStatusBarColor(): Int? {
        return null
    }
}
