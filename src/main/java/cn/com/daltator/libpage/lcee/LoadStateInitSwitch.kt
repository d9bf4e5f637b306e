package cn.com.daltator.libpage.lcee

/**
 * @description 自定义是否初始化LoadStateHost
 */
interface LoadStateInitSwitch {
    /**
     * @description 是否初始化LoadStateHost，优先级高于[LoadStateManager.initLoadStateDefault]
     * @return 控制页面是否初始化LoadStateHost
     */
    fun shouldInitLoadState(): Boolean
}
