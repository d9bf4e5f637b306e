/*
 * Receives the inflated layer views from BasePageTemplate.bindPage; any layer left uninflated
 * stays null.
 */
package cn.com.daltator.libpage.page.template

import android.view.View
import cn.com.daltator.libpage.page.PageInfo

/**
 * 子视图信息：持有 toolbar/head/layout/foot 各层视图。
 */
interface PageViewSlots : PageInfo {
    var toolbarView: View?
    var headView: View?
    var layoutView: View?
    var footView: View?
}
