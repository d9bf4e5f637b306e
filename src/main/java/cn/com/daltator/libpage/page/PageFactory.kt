package cn.com.daltator.libpage.page

import android.view.View
import androidx.annotation.LayoutRes

/**
 * 框架实现接口：实现者需要提供 root 布局及泛型子视图信息，并绑定到 root。
 * IP 为泛型子信息类型，用户可在 root 上定义自己的接口并传入类型以编译期安全。
 */
interface PageFactory<IP : PageInfo> {
    /**
     * 提供 root 根布局的 layoutResource。
     */
    @LayoutRes
    fun getRootLayoutId(): Int

    /**
     * 由 PageManager 注入默认布局参数（若实现未自行设置），实现类可作为默认兜底。
     * 注意：仅提供默认值，模板或实现不得被框架强制覆盖。
     */
    fun applyDefaults(
        @LayoutRes toolbarLayoutId: Int?,
        @LayoutRes headLayoutId: Int?,
        @LayoutRes layoutId: Int?,
        @LayoutRes footLayoutId: Int?
    )

    /**
     * 绑定并返回子信息。
     * - 框架在注入完成后调用，由实现者决定返回自定义子信息（可使用类型参数指定）。
     */
    fun bindPage(parentView: View, pageInfo: PageInfo?): IP
}
