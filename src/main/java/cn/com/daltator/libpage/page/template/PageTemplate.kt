package cn.com.daltator.libpage.page.template

import androidx.annotation.LayoutRes
import cn.com.daltator.libpage.page.PageFactory

/**
 * 通用注入模板：提供 root 布局子视图（toolbar/head/layout/foot）的 layoutResource。
 * 各层布局 id 通过 setter 设置，getter 读取。
 */
interface PageTemplate<IP : PageViewSlots> : PageFactory<IP> {
    // 标题栏
    @LayoutRes
    fun getToolbarId(): Int?
    fun setToolbarId(@LayoutRes id: Int?)

    // 页头
    @LayoutRes
    fun getHeadId(): Int?
    fun setHeadId(@LayoutRes id: Int?)

    // 布局层
    @LayoutRes
    fun getLayout(): Int?
    fun setLayoutId(@LayoutRes id: Int?)

    // 页尾
    @LayoutRes
    fun getFootId(): Int?
    fun setFootId(@LayoutRes id: Int?)
}
