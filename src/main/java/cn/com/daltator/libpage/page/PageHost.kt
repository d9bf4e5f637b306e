package cn.com.daltator.libpage.page

/**
 * 宿主接口：用于 Activity 与 Fragment 的统一泛型初始化。
 * - 使用 `IPC: PageFactory<IP>` 保证类型安全。
 */
interface PageHost<IP : PageInfo, IPC : PageFactory<IP>> : PageInfo, PageLayout {
    /**
     * 返回该宿主使用的 `PageFactory<IP>`（必需）。
     */
    fun factory(): IPC

    /**
     * 访问/写回最近一次注入的页面信息（由 PageFactory#bindPage 返回并回写）。
     */
    var pageInfo: IP?
}
