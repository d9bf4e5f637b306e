/*
 * Data binding adapters that set up a RecyclerView from layout attributes, in three variants: one
 * item layout, several layouts chosen by item type, and sectioned lists with head and item
 * layouts. Each method works in the same order: it installs a layout manager only if the view has
 * none, replaces the adapter when needed, then adds the decoration once. The binding framework can
 * call these methods again whenever a bound value changes, so each step checks the view's current
 * state and reuses what is already there.
 */
package cn.com.daltator.lib_refresh.binding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity
import kotlin.jvm.JvmStatic

object RecyclerViewBindings {

    /**
     * With requireAll false, the binding framework calls this when any of these attributes is set
     * and passes the type default (null, false or 0) for unset ones, so the Kotlin default values
     * here apply only to direct Kotlin calls.
     */
    @BindingAdapter(value = ["itemBinding", "items", "horizontal", "manager",
        "decoration", "viewModel","callback",
        "gridManagerCount", "nest"], requireAll = false)
    @JvmStatic
    fun <T> bindItems(view: RecyclerView,
                      @LayoutRes layoutResId: Int,
                      items: ObservableList<T>?,
                      horizontal: Boolean = false,
                      manager: RecyclerView.LayoutManager?,
                      decoration: RecyclerView.ItemDecoration?,
                      viewModel: ViewModel?,
                      callback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
                      gridManagerCount: Int = 0,
                      nest: Boolean = false
        ) {

        // An existing layout manager is never replaced. Otherwise an explicit manager wins, then a
        // grid if gridManagerCount is positive (3 gives a three-column grid), else a non-reversed
        // linear list that is vertical unless horizontal is true.
        if (view.layoutManager == null) {
            view.layoutManager =
                    manager ?: if (gridManagerCount > 0)
                        GridLayoutManager(view.context, gridManagerCount)
                    else LinearLayoutManager(view.context, if (horizontal)
                        RecyclerView.HORIZONTAL else
                        RecyclerView.VERTICAL, false)
        }

        // A new adapter is set when nested, or when the list is not the one the current adapter holds
        if (nest || items != null &&
                (view.adapter == null || items !== (view.adapter as DataBindingQuickAdapter<*>).data)) {
            // This is also reached when nest is true and items is null, which builds an adapter
            // with no list. The condition above casts any adapter already on the view to
            // DataBindingQuickAdapter, so the view must not hold another adapter type.
            @Suppress("LeakingThis")
            view.adapter = DataBindingQuickAdapter(layoutResId, viewModel, items, callback)
        }

        // Without a decoration the method stops here, after the layout manager and adapter steps.
        if(decoration == null) return
        var hasDecoration = false
        // Decorations are compared by identity, so the same instance is added only once across
        // repeated bindings, while a new but equal decoration is added again.
        for (i in 0 until view.itemDecorationCount) {
            val d = view.getItemDecorationAt(i)
            if (d === decoration) {
                hasDecoration = true
                break
            }
        }
        if (!hasDecoration) {
            view.addItemDecoration(decoration)
        }

    }

    /**
     * Horizontal defaults to true here, but the binding framework still passes false when
     * multiHorizontal is unset. The nest attribute name is shared with bindItems.
     */
    @BindingAdapter(value = ["multiViewsList", "multiItems", "multiHorizontal", "multiManager",
        "multiDecoration", "multiViewModel","multiCallback",
        "multiGridManagerCount", "nest"], requireAll = false)
    @JvmStatic
    fun <T : MultiItemEntity> bindMultiItems(view: RecyclerView,
                                 layoutResIds: List<Int>?,
                                 items: ObservableList<T>?,
                                 horizontal: Boolean = true,
                                 manager: RecyclerView.LayoutManager?,
                                 decoration: RecyclerView.ItemDecoration?,
                                 viewModel: ViewModel?,
                                 callback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
                                 gridManagerCount: Int = 0,
                                 nest: Boolean = false) {
        if (view.layoutManager == null) {
            view.layoutManager =
                    manager ?: if (gridManagerCount > 0)
                        GridLayoutManager(view.context, gridManagerCount)
                    else LinearLayoutManager(view.context, if (horizontal)
                        RecyclerView.HORIZONTAL else
                        RecyclerView.VERTICAL, false)
        }

        // With no layout list, neither an adapter nor the decoration is set, though a layout
        // manager may already have been installed above.
        if (layoutResIds == null) return

        // Same replacement rule as in bindItems, compared against the adapter's items, so an
        // existing adapter must be a MultiTypeBindingAdapter for the cast to succeed.
        if (nest || items != null &&
                (view.adapter == null || items !== (view.adapter as MultiTypeBindingAdapter<*>).items)) {
            view.adapter = MultiTypeBindingAdapter(layoutResIds, viewModel, items, callback)

        }
        if(decoration == null) return
        var hasDecoration = false
        for (i in 0 until view.itemDecorationCount) {
            val d = view.getItemDecorationAt(i)
            if (d === decoration) {
                hasDecoration = true
                break
            }
        }
        if (!hasDecoration) {
            view.addItemDecoration(decoration)
        }


    }

    /**
     * The item layout and the head layout come as separate attributes, and the adapter constructor
     * below receives them in the opposite order, head first.
     */
    @BindingAdapter(value = ["sectionItemBinding","sectionHead",
        "sectionItems", "sectionHorizontal", "sectionManager",
        "sectionDecoration", "sectionViewModel","sectionCallback",
        "sectionGridManagerCount", "sectionNest"], requireAll = false)
    @JvmStatic
    fun <T : SectionEntity> bindSections(view: RecyclerView,
                               @LayoutRes itemLayoutResId: Int,
                               @LayoutRes headLayoutResId: Int,
                               items: ObservableList<T>?,
                               horizontal: Boolean = false,
                               manager: RecyclerView.LayoutManager?,
                               decoration: RecyclerView.ItemDecoration?,
                               viewModel: ViewModel?,
                               callback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
                               gridManagerCount: Int = 0,
                               nest: Boolean = false
        ) {
        if (view.layoutManager == null) {
            view.layoutManager =
                    manager ?: if (gridManagerCount > 0)
                        GridLayoutManager(view.context, gridManagerCount)
                    else LinearLayoutManager(view.context, if (horizontal)
                        RecyclerView.HORIZONTAL else
                        RecyclerView.VERTICAL, false)
        }

        // Replacement follows the same rule, compared with the adapter's data, so an existing
        // adapter must be a SingleTypeBindingAdapter.
        if (nest || items != null &&
                (view.adapter == null || items !== (view.adapter as SingleTypeBindingAdapter<*>).data)) {
            view.adapter = SingleTypeBindingAdapter(headLayoutResId,itemLayoutResId, viewModel, items, callback)
        }

        if(decoration == null) return
        var hasDecoration = false
        // The decoration is added unless this exact instance is already attached.
        for (i in 0 until view.itemDecorationCount) {
            val d = view.getItemDecorationAt(i)
            if (d === decoration) {
                hasDecoration = true
                break
            }
        }
        if (!hasDecoration) {
            view.addItemDecoration(decoration)
        }
    }
}
