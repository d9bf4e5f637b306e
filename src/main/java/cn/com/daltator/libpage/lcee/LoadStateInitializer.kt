/*
 * Callback that sets up the load-state views of a host.
 */
package cn.com.daltator.libpage.lcee

/**
 * @description 加载状态初始化回调
 */
interface LoadStateInitializer {
    fun initLoadState(host: LoadStateHost?)
}
