package cn.com.daltator.libpage.page.template

import android.view.View

/**
 * 默认实现：持有各个分组视图的引用。
 * 由 BasePageTemplate 创建，经 PageManager 回写到 PageHost。
 */
open class PageViews : PageViewSlots {
    /**
     * All slots start as null; bindPage assigns each one from StubInflater.
     */
    override var toolbarView: View? = null
    override var headView: View? = null
    override var layoutView: View? = null
    override var footView: View? = null
}
