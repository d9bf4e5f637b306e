package cn.com.daltator.libpage.toolbar

/**
 * @description 自定义是否初始化ToolbarHost
 */
interface ToolbarInitSwitch {
    /**
     * @description 是否初台化ToolbarHost，优先级高于[ToolbarManager.initToolBarDefault]
     * @return 控制该页面是否初始化ToolbarHost
     */
    fun shouldInitToolbar(): Boolean
}
