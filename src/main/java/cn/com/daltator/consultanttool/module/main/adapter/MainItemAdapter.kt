/*
 * Renders the home list in sections. Header rows show a title and a code. Item rows show an icon
 * loaded with Glide and a menu name. Rows of type -101 show a divider line and bind no data.
 */
package cn.com.daltator.consultanttool.module.main.adapter

import android.widget.ImageView
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.repo.data.MainItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *    Desc   :  首页item adapter
 */

class MainItemAdapter(data: MutableList<MainItem>) :
    BaseSectionQuickAdapter<MainItem, BaseViewHolder>(R.layout.item_home_category_title, R.layout.item_home, data) {
    init {
        // Registers -101 as a third row type with the line layout, beside the header and item
        // types.
        addItemType(-101, R.layout.item_home_line)
    }

    override fun isFixedViewType(viewType: Int): Boolean {
        // Reporting -101 as fixed makes the base adapter handle line rows like its own fixed
        // types, such as section headers.
        return super.isFixedViewType(viewType) || viewType == -101
    }

    override fun convert(holder: BaseViewHolder, item: MainItem) {
        when (holder.itemViewType) {
            -101 -> {
            }
            else -> {
                // A null entity leaves both the icon request and the name text null.
                Glide.with(holder.itemView)
                    .load(item.entity?.iconImg)
                    .into(holder.getView<ImageView>(R.id.iv_home_item_icon))
                holder.setText(R.id.tv_home_item_name, item.entity?.menuName)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MainItem) {
        helper.setText(R.id.tv_title_name, item.title)
        helper.setText(R.id.tv_title_code, item.titleCode)
    }
}
