package cn.com.daltator.libpage.page

import androidx.annotation.LayoutRes
import cn.com.daltator.libpage.R

/**
 * 布局声明接口：提供 root 布局 id 的可选配置。
 */
interface PageLayout {
    /**
     * 返回 root 根布局 id，默认为 lib_page_page_template_root。
     */
    @LayoutRes
    fun getLayoutId(): Int {
        // Implementations override this to use a different root layout resource.
        return R.layout.lib_page_page_template_root
    }

    /**
     * 无参回调，由页面实现。
     */
    fun onLayoutInflated()
}
