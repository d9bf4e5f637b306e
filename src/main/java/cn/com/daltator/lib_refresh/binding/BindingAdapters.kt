/*
 * Wraps three BaseQuickAdapter variants so list rows come from data binding and follow an
 * ObservableList. In its constructor, each adapter registers a listener that turns list changes
 * into adapter notifications. Every row, and every section header, is bound through bindItem with
 * the same ViewModel.
 */
package cn.com.daltator.lib_refresh.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.libconsultanttool.BindingVariableIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 数据绑定列表项：每一项的布局以变量 item 绑定数据、以 vm 绑定 ViewModel
 */
private fun bindItem(holder: BaseDataBindingHolder<ViewDataBinding>, item: Any?, viewModel: ViewModel?) {
    // A holder without a binding is left untouched, and a layout that lacks the item or vm
    // variable simply ignores that value.
    holder.dataBinding?.apply {
        setVariable(BindingVariableIds.item, item)
        setVariable(BindingVariableIds.vm, viewModel)
        // Binds now rather than on the next frame, so a recycled row shows the new item as soon as
        // it is laid out.
        executePendingBindings()
    }
}

/**
 * 列表变化时刷新适配器；给出 callback 时改用它
 */
private fun <T> ObservableList<T>?.observe(
    adapter: RecyclerView.Adapter<*>,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) {
    // With no list there is nothing to watch, so no listener is added.
    this ?: return
    // A given callback replaces this default entirely, so it must notify the adapter itself.
    addOnListChangedCallback(callback ?: object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>?) = adapter.notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>?, start: Int, count: Int) =
            adapter.notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<T>?, start: Int, count: Int) =
            adapter.notifyItemRangeInserted(start, count)
        // Moves redraw the whole list instead of animating the moved range.
        override fun onItemRangeMoved(sender: ObservableList<T>?, from: Int, to: Int, count: Int) =
            adapter.notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>?, start: Int, count: Int) =
            adapter.notifyItemRangeRemoved(start, count)
    })
}

/** 单一布局的列表 */
class DataBindingQuickAdapter<T>(
    @LayoutRes layoutResId: Int,
    private val viewModel: ViewModel?,
    items: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(layoutResId, items) {
    init {
        items.observe(this, callback)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) = bindItem(holder, item, viewModel)
}

/** 多种布局的列表：itemType 为 layoutResIds 中的下标 */
class MultiTypeBindingAdapter<T : MultiItemEntity>(
    layoutResIds: List<Int>,
    private val viewModel: ViewModel?,
    val items: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(items) {
    init {
        // Each index becomes an item type: with layoutResIds [A, B], items whose itemType is 0 use
        // A and those with 1 use B.
        layoutResIds.forEachIndexed { type, layoutResId -> addItemType(type, layoutResId) }
        items.observe(this, callback)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) = bindItem(holder, item, viewModel)
}

/** 分组列表：分组标题与列表项各一种布局 */
class SingleTypeBindingAdapter<T : SectionEntity>(
    @LayoutRes headLayoutResId: Int,
    @LayoutRes itemLayoutResId: Int,
    private val viewModel: ViewModel?,
    items: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : BaseSectionQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(headLayoutResId, itemLayoutResId, items) {
    init {
        items.observe(this, callback)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) = bindItem(holder, item, viewModel)

    /**
     * Headers are bound like rows, to the same item variable, so the header layout reads the
     * section entity as item.
     */
    override fun convertHeader(helper: BaseDataBindingHolder<ViewDataBinding>, item: T) = bindItem(helper, item, viewModel)
}
