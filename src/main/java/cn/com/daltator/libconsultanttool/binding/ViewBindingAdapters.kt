/*
 * Binding adapters that drive a View's visibility, focus and background from layout attributes.
 * Two visibility adapters share one attribute name, and data binding picks between them by the
 * type of the bound value. The background adapter builds a new GradientDrawable on every call and
 * assigns it, replacing any previous background.
 */
package cn.com.daltator.libconsultanttool.binding

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.Dimension
import androidx.databinding.BindingAdapter

object ViewBindingAdapters {

    @BindingAdapter("visibility")
    @JvmStatic
    fun setVisibilityObject(view: View, value: Any?) = with(view) {
        // Only null and empty strings hide the view. Any other object, including 0 or an empty
        // list, makes it visible.
        if (value == null || value is String && TextUtils.isEmpty(value)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    @BindingAdapter("visibility")
    @JvmStatic
    fun setVisibilityBoolean(view: View, value: Boolean) = with(view) {
        if (value) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    @BindingAdapter("requestFocus")
    @JvmStatic
    fun setRequestFocus(view: View, value: Boolean) = with(view) {
        // A value of false does nothing and never clears focus.
        if (value) requestFocus()
    }

    @BindingAdapter(value = ["radius", "ltRadius", "lbRadius", "rtRadius", "rbRadius",
        "color", "endColor",
        "stroke", "strokeColor",
        "orientation"], requireAll = false)
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun setRoundedGradientBackground(view: View,
                                     @Dimension(unit = Dimension.PX)
                                     radius: Float, @Dimension(unit = Dimension.PX)
                                     ltRadius: Float, @Dimension(unit = Dimension.PX)
                                     lbRadius: Float, @Dimension(unit = Dimension.PX)
                                     rtRadius: Float, @Dimension(unit = Dimension.PX)
                                     rbRadius: Float,
                                     color: Int,
                                     endColor: Int,
                                     @Dimension(unit = Dimension.PX)
                                     stroke: Float,
                                     strokeColor: Int,
                                     orientation: GradientDrawable.Orientation?) {

        // Attributes left out arrive as 0 or null. A zero endColor repeats color, so the fill is
        // solid, and a null orientation falls back to LEFT_RIGHT.
        val drawable = GradientDrawable(orientation
                ?: GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(color, if (endColor != 0) endColor else color))
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // A non-zero radius wins over the per-corner values. The array holds x and y radii for
        // top-left, top-right, bottom-right and bottom-left, in that order.
        if (radius != 0F) {
            drawable.cornerRadius = radius
        } else {
            drawable.cornerRadii = floatArrayOf(ltRadius, ltRadius, rtRadius, rtRadius, rbRadius, rbRadius, lbRadius, lbRadius)
        }
        if (stroke != 0F) {
            // The stroke width is truncated to whole pixels, so 1.8 becomes 1. A zero stroke draws
            // no border.
            drawable.setStroke(stroke.toInt(), strokeColor)
        }
        view.background = drawable
    }


    @JvmStatic
    @BindingAdapter("inVisible")
    fun setInVisible(view: View, isShow: Boolean?) {
        // true makes the view INVISIBLE, so it keeps its layout space, while false and null make
        // it VISIBLE.
        if (isShow == true) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
