/*
 * Initializes a page host; PageManager and custom pages implement this entry point.
 */
package cn.com.daltator.libpage.page

/**
 * 页面初始化入口接口，定义泛型初始化能力。
 */
interface PageInitializer {
    fun <IP : PageInfo, IPC : PageFactory<IP>> initPage(page: PageHost<IP, IPC>?)
}
