/*
 * Lets a page override PageManager.initEnabled; an Intent or arguments flag still wins.
 */
package cn.com.daltator.libpage.page

/**
 * 自动初始化控制接口：由页面类实现以控制该页面是否自动注入/初始化。
 */
interface AutoInitProvider {
    fun isAutoInit(): Boolean
}
