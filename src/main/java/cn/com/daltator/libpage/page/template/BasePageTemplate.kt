/*
 * Supplies the four-layer parent layout and fills its toolbar, head, content and foot stubs with
 * the layouts held in four private ids. PageManager first calls applyDefaults, which fills only
 * the ids that are still null. bindPage then inflates each stub and returns the views, also
 * copying them onto a PageViewSlots host.
 */
package cn.com.daltator.libpage.page.template

import android.view.View
import androidx.annotation.LayoutRes
import cn.com.daltator.libpage.R
import cn.com.daltator.libpage.page.PageInfo
import cn.com.daltator.libpage.stub.StubInflater

/**
 * 模板基类：在父布局中按 Toolbar/Head/Layout/Foot 各层 ViewStub 膨胀布局，并返回 PageViews。
 * 可按需覆写各 getter 方法自定义层布局。
 */
abstract class BasePageTemplate : PageTemplate<PageViews> {
    private var toolbarId: Int? = null
    private var headId: Int? = null
    private var layoutId: Int? = null
    private var footId: Int? = null

    override fun getToolbarId(): Int? = toolbarId
    override fun setToolbarId(@LayoutRes id: Int?) { toolbarId = id }

    override fun getHeadId(): Int? = headId
    override fun setHeadId(@LayoutRes id: Int?) { headId = id }

    override fun getLayout(): Int? = layoutId
    override fun setLayoutId(@LayoutRes id: Int?) { layoutId = id }

    override fun getFootId(): Int? = footId
    override fun setFootId(@LayoutRes id: Int?) { footId = id }

    /**
     * Final, so every subclass uses a parent layout that must hold the four stub ids bindPage
     * looks up.
     */
    final override fun getRootLayoutId(): Int = R.layout.lib_page_page_template_parent_layout

    override fun applyDefaults(
        @LayoutRes toolbarLayoutId: Int?,
        @LayoutRes headLayoutId: Int?,
        @LayoutRes layoutId: Int?,
        @LayoutRes footLayoutId: Int?
    ) {
        // 基于可能已存在的ID，先行预定义ID，在不存在时再由框架注入
        setToolbarId(getToolbarId() ?: toolbarLayoutId)
        // Example: a subclass that set layout X keeps X over the global default, and a null
        // toolbar id with a null default stays null.
        setHeadId(getHeadId() ?: headLayoutId)
        setLayoutId(getLayout() ?: layoutId)
        setFootId(getFootId() ?: footLayoutId)
    }

    override fun bindPage(parentView: View, pageInfo: PageInfo?): PageViews {
        val views = PageViews()
        // Each call returns null when the id is null or 0 or the stub is absent; an inflated
        // ViewStub leaves the hierarchy, so a second bindPage on the same parent yields nulls.
        views.toolbarView = StubInflater.inflateStub(parentView, R.id.lib_page_page_template_stub_toolbar, getToolbarId())
        views.headView = StubInflater.inflateStub(parentView, R.id.lib_page_page_template_stub_head, getHeadId())
        views.layoutView = StubInflater.inflateStub(parentView, R.id.lib_page_page_template_stub_layout, getLayout())
        views.footView = StubInflater.inflateStub(parentView, R.id.lib_page_page_template_stub_foot, getFootId())
        // 子视图信息写入
        if (pageInfo is PageViewSlots) {
            val slots = pageInfo as PageViewSlots
            slots.headView = views.headView
            slots.footView = views.footView
            slots.layoutView = views.layoutView
            slots.toolbarView = views.toolbarView
        }
        return views
    }
}
