/*
 * Backs LoadStateView with four fixed views and implements each state callback by showing one of
 * them and hiding the other three.
 */
package cn.com.daltator.libpage.lcee

import android.view.View

/**
 * 默认的状态切换：同一时间只显示当前状态对应的视图
 */
class DefaultLceeShow(
    private val loading: View?,
    private val content: View?,
    private val empty: View?,
    private val error: View?
) : LoadStateView {

    override fun getLoadingView(): View? = loading

    override fun getPageContentView(): View? = content

    override fun getPageEmptyView(): View? = empty

    override fun getPageErrorView(): View? = error

    private fun show(shown: View?) {
        listOf(loading, content, empty, error).forEach {
            // The comparison is by identity, and null views are skipped. When the chosen view is
            // null, all four end up GONE: for example, onEmptyState with no empty view hides
            // loading, content and error alike.
            it?.visibility = if (it === shown) View.VISIBLE else View.GONE
        }
    }

    override fun onLoadingState() = show(loading)

    override fun onEmptyState() = show(empty)

    override fun onErrorState() = show(error)

    override fun onContentState() = show(content)
}
