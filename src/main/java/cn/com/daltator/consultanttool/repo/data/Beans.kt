/*
 * Data holders for user info, menus and menu groups, plus MainItem, the row type of the home grid.
 */
package cn.com.daltator.consultanttool.repo.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 用户信息
 */
class UserInfo(
    val userId: String? = null,
    val account: String? = null,
    val realName: String? = null,
    val mobileNo: String? = null
)

/**
 * 菜单项：点击打开 url 对应的页面
 */
class Menu {
    var menuCode: String? = null
    var menuName: String? = null
    var iconImg: String? = null
    var url: String? = null
}

/**
 * 菜单分组
 */
class MenuGroup(
    val groupName: String? = null,
    val groupCode: String? = null,
    val menuList: List<Menu>? = null
)

/**
 * 首页网格的一行：分组标题、菜单项或分隔行（itemType 为 -101）
 */
class MainItem(
    override val isHeader: Boolean,
    val entity: Menu? = null,
    val title: String? = null,
    val titleCode: String? = null,
    private val type: Int? = null
) : SectionEntity {
    /**
     * Uses the explicit type when one is given, such as -101 for divider rows, and otherwise
     * SectionEntity's own type.
     */
    override val itemType: Int
        get() = type ?: super.itemType
}
