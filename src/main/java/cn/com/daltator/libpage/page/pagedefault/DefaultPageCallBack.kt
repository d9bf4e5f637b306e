/*
 * Page template that takes its toolbar layout from the superclass when that gives one, and
 * otherwise from the overridable titleLayoutId. If both are null, getToolbarId returns null.
 */
package cn.com.daltator.libpage.page.pagedefault

import cn.com.daltator.libpage.R
import cn.com.daltator.libpage.page.template.BasePageTemplate

/**
 * 默认页面模板：顶部为标准标题栏，titleLayoutId 为 0 时不显示标题栏
 */
open class DefaultPageCallBack : BasePageTemplate() {
    open var titleLayoutId: Int? = R.layout.lib_page_page_template_toolbar

    override fun getToolbarId(): Int? = super.getToolbarId() ?: titleLayoutId
}
