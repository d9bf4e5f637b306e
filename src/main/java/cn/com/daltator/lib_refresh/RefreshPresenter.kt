/*
 * Layout ids that a refresh page presenter supplies; mainLayout is read-only, while toolbar, head
 * and foot can be reassigned.
 */
package cn.com.daltator.lib_refresh

import androidx.annotation.LayoutRes
import cn.com.daltator.libpage.page.PageFactory

interface RefreshPresenter<IP : PageRefreshView> : PageFactory<IP> {

    @get:LayoutRes
    val mainLayout: Int?

    @get:LayoutRes
    var toolbar: Int?

    @get:LayoutRes
    var head: Int?

    @get:LayoutRes
    var foot: Int?

    fun setTopOffset(offset: Int?)

}
