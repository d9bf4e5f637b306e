/*
 * Describes what a page exposes to ToolbarManager: nullable resource ids, where null means not
 * set, and click hooks; the three view properties are filled in by the default initializer.
 */
package cn.com.daltator.libpage.toolbar

import android.view.View
import android.widget.TextView

/**
 * @description 标题栏相关接口
 */
interface ToolbarHost {

    var leftView: TextView?

    var rightView: TextView?

    var titleView: TextView?

    val titleRes: Int? get() = null

    val titleIconRes: Int? get() = null

    val iconPadding: Int? get() = null

    val leftTextRes: Int? get() = null

    val leftIconRes: Int? get() = null

    val rightTextRes: Int? get() = null

    val rightIconRes: Int? get() = null

    /**
     * When true and the toolbar layout is found, the whole toolbar is hidden and nothing else is
     * set up.
     */
    val isTitleHidden: Boolean get() = false

    /**
     * @description 标题栏左侧点击事件
     * @return True--拦截该点击事件，消耗该事件，否则会执行默认行为
     */
    fun onLeftClick(view: View): Boolean = false

    /**
     * @description 标题栏右侧点击事件
     */
    fun onRightClick(view: View): Boolean = false

}
