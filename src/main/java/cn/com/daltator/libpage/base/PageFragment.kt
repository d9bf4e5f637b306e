/*
 * Adds an initialized check and a layout-inflated hook to a BindingHost.
 */
package cn.com.daltator.libpage.base

import cn.com.daltator.libpage.lcee.BindingHost

/**
 * 页面框架 Fragment：视图创建后由 PageFragmentLifecycleCallbacks 调用 onLayoutInflated
 */
interface PageFragment : BindingHost {
    fun isInitialized(): Boolean

    fun onLayoutInflated()
}
