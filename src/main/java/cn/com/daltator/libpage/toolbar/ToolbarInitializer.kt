/*
 * Callback that sets up the toolbar views of a host.
 */
package cn.com.daltator.libpage.toolbar

/**
 * @description 获取ToolbarHost时的初始化回调
 */
interface ToolbarInitializer {
    fun initToolbar(host: ToolbarHost?)
}
