/*
 * Each level carries the layout that showAlertDialog inflates, with LEVEL3 as its default.
 */
package cn.com.daltator.libconsultanttool.ext

import cn.com.daltator.libconsultanttool.R

/**
 * 提示框的级别，对应各自的布局
 */
enum class AlertType(val layoutId: Int) {
    LEVEL1(R.layout.lib_consultant_tool_dialog_level1),
    LEVEL2(R.layout.lib_consultant_tool_dialog_level2),
    LEVEL3(R.layout.lib_consultant_tool_dialog_level3)
}
