/*
 * Adds spacing around RecyclerView items and can paint that spacing as coloured bands in linear
 * lists. getItemOffsets picks a strategy from the parent's layout manager and fills outRect with
 * pixel insets. onDraw draws only after setColor has stored a non-zero color, and then fills
 * rectangles in the gaps beside each attached child. The spacing fields are public vars read on
 * each layout and draw pass, and grid offsets use the spanCount field, not the layout manager's
 * own span count.
 */
package cn.com.daltator.consultanttool.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView的间隔线和间隔区域
 * @param horizontalSpacing item左右间的距离
 * @param verticalSpacing item上下间的距离
 * @param spanCount 总列数
 * @param includeEdge 是否包括边距
 */
class SpacingItemDecoration(
    /**
     * item之间间隔的像素值
     */
    var horizontalSpacing: Int,
    var verticalSpacing: Int,
    /**
     * 总列数
     */
    var spanCount: Int? = 1,
    /**
     * 是否包含边缘间隔
     */
    var includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * 画笔
     */
    private val paint = Paint().apply {
        // FILL makes drawRect paint solid bands the size of the spacing rather than outlines.
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * 间隔线的颜色
     */
    private var color: Int = 0


    /**
     * 设置offset，这里为item的四周预留出空白的空间
     * @param outRect Rect，这里面存储着offset的数值，left,top,right,bottom
     * @param parent RecyclerView
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base implementation zeroes outRect, so any side that a branch below leaves unset
        // gets no spacing.
        super.getItemOffsets(outRect, view, parent, state)
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be matched first or
        // grids would get linear offsets.
        when (val m = parent.layoutManager) {
            is GridLayoutManager -> applyGridOffsets(outRect, view, parent, m)
            is LinearLayoutManager -> applyLinearOffsets(outRect, view, parent, m)
            is StaggeredGridLayoutManager -> applyStaggeredOffsets(outRect, view, parent, m)
        }
    }

    /**
     * 网格布局设置Offsets
     */
    private fun applyGridOffsets(outRect: Rect, view: View, parent: RecyclerView, m: GridLayoutManager) {
        // item的位置
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        // mod is the number of items per row when every item has the same spanSize, e.g. spanCount
        // 4 and spanSize 2 give 2; spanCount!! throws if the field was set to null.
        val mod = spanCount!! / params.spanSize
        // item在当前行的位置
        val column = params.spanIndex / params.spanSize
        if (includeEdge) {
            // Each column's left and right add up to horizontalSpacing, and neighbouring columns
            // share one gap. With horizontalSpacing 12 and mod 3, columns 0, 1, 2 get left 12, 8,
            // 4 and right 4, 8, 12, so outer edges are 12 and each inner gap is 4+8=12.
            outRect.left = horizontalSpacing - column * horizontalSpacing / mod
            outRect.right = (column + 1) * horizontalSpacing / mod
            // 只有第一行才有顶部的Spacing
            if (itemPosition < mod) {
                // itemPosition < mod picks out the first row only when rows fill from position 0
                // with mod items each.
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing // item底部的Spacing
        } else {
            // Without edges the outer sides are zero. With 12 and mod 3, columns 0, 1, 2 get left
            // 0, 4, 8 and right 8, 4, 0, and inner gaps are still 12. Integer division can drop
            // pixels when horizontalSpacing is not a multiple of mod.
            outRect.left = column * horizontalSpacing / mod
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / mod
            // 第一行以外才有顶部的Spacing
            if (itemPosition >= mod) {
                // No bottom is set in this branch, so rows are separated only by this top inset
                // and the last row has nothing below it.
                outRect.top = verticalSpacing
            }
        }
    }

    /**
     * 瀑布流布局设置Offsets
     */
    private fun applyStaggeredOffsets(outRect: Rect, view: View, parent: RecyclerView, m: StaggeredGridLayoutManager) {

    }

    /**
     * 线性布局设置Offsets
     */
    private fun applyLinearOffsets(outRect: Rect, view: View, parent: RecyclerView, m: LinearLayoutManager) {
        // item的位置
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // 纵向列表
        if (m.orientation == RecyclerView.VERTICAL) {
            // 左右两边Self空间
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
            // 第一排Item的顶部要有一定空间
            if (itemPosition == 0) {
                // The first item gets full spacing above and half below, and its neighbour adds
                // the other half. With verticalSpacing 10, each inner gap is 5+5=10 and both ends
                // get 10. With a single item this branch wins, so its bottom gets only half.
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing / 2
            } // 最后一排Item的底部要有一定的空间
            else if (itemPosition == m.itemCount - 1) {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing
            } // 中间部分的间隔，设置一半Spacing
            else {
                // Odd spacing loses a pixel here: verticalSpacing 9 gives 4+4=8 between items.
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing / 2
            }
        } else {
            // 上下两边Self空间
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
            // 第一列Item的左侧要有一定空间
            if (itemPosition == 0) {
                // This is the same half-and-half split along the horizontal axis, with full
                // horizontalSpacing at both ends.
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing / 2
            } // 最后一列Item的右侧要有一定的空间
            else if (itemPosition == m.itemCount - 1) {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing
            } // 中间部分的间隔，设置一半Spacing
            else {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing / 2
            }
        }
    }

    /**
     * 设置线条的颜色
     */
    fun setColor(color: Int) {
        // color is kept separately because onDraw tests it to decide whether to draw at all.
        this.color = color
        paint.color = color
    }

    /**
     * 线性列表的线条绘制
     */
    private fun drawLinearDividers(c: Canvas, parent: RecyclerView, m: LinearLayoutManager) {
        // 纵向列表
        if (m.orientation == RecyclerView.VERTICAL) {
            var txtLeft: Int
            var txtRight: Int
            var txtTop: Int
            var txtBottom: Int
            // i indexes attached child views, not adapter positions. The loop runs up to itemCount
            // inclusive, and getChildAt returns null past the last attached child, which the check
            // below skips.
            for (i in 0..m.itemCount) {
                val child = parent.getChildAt(i)
                if (child != null) { // item的长宽范围
                    val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                    txtLeft = child.left - params.leftMargin
                    txtRight = child.right + params.rightMargin
                    // The band starts at the child's bottom margin edge and is verticalSpacing
                    // tall, spanning the child's width including horizontal margins.
                    txtTop = child.bottom + params.bottomMargin
                    txtBottom = txtTop + verticalSpacing
                    // 矩形的四个参数
                    c.drawRect(txtLeft.toFloat(), txtTop.toFloat(), txtRight.toFloat(), txtBottom.toFloat(), paint)

                    // 为第一个Item绘制头部，解决Item头部无分割线问题
                    if (i == 0) {
                        // Index 0 is the first attached child, so this extra band sits above
                        // whichever item is attached first, not necessarily adapter item 0.
                        txtTop = child.top - params.topMargin - verticalSpacing
                        txtBottom = txtTop + verticalSpacing
                        c.drawRect(txtLeft.toFloat(), txtTop.toFloat(), txtRight.toFloat(), txtBottom.toFloat(), paint)
                    }
                }
            } // 横向列表
        } else {
            var txtLeft: Int
            var txtRight: Int
            var txtTop: Int
            var txtBottom: Int
            for (i in 0..m.itemCount) {
                val child = parent.getChildAt(i)
                if (child != null) { // item的长宽范围
                    val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                    // In horizontal lists the band is horizontalSpacing wide, to the right of each
                    // child, and spans its height including vertical margins.
                    txtLeft = child.right + params.rightMargin
                    txtRight = txtLeft + horizontalSpacing
                    txtTop = child.top - params.topMargin
                    txtBottom = child.bottom + params.bottomMargin
                    // 矩形的四个参数
                    c.drawRect(txtLeft.toFloat(), txtTop.toFloat(), txtRight.toFloat(), txtBottom.toFloat(), paint)

                    // 为第一个Item绘制头部，解决Item头部无分割线问题
                    if (i == 0) {
                        // The first attached child also gets a band of the same width on its left
                        // side.
                        txtLeft = child.left - params.leftMargin - horizontalSpacing
                        txtRight = txtLeft + horizontalSpacing
                        txtTop = child.top - params.topMargin
                        txtBottom = child.bottom + params.bottomMargin
                        c.drawRect(txtLeft.toFloat(), txtTop.toFloat(), txtRight.toFloat(), txtBottom.toFloat(), paint)
                    }
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Until setColor stores a non-zero value the decoration only adds offsets.
        // GridLayoutManager is matched before LinearLayoutManager below, so grids never reach
        // drawLinearDividers.
        if (color == 0) return
        // 根据LayoutManager来绘制线条
        when (val m = parent.layoutManager) {
            is GridLayoutManager -> {
            }
            is LinearLayoutManager -> drawLinearDividers(c, parent, m)
            is StaggeredGridLayoutManager -> {
            }
        }
    }
}
