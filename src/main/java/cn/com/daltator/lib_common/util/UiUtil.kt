/*
 * View visibility, toast and resource helpers that all use InitProvider.context, plus a UiUtil
 * object that forwards to them for object-style calls.
 */
package cn.com.daltator.lib_common.util

import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import cn.com.daltator.lib_common.init.InitProvider

fun getColor2(@ColorRes color: Int): Int = InitProvider.context.resources.getColor(color)

fun getString2(@StringRes idres: Int): String? = InitProvider.context.resources.getString(idres)

@MainThread
fun View.gone() {
    visibility = View.GONE
}

@MainThread
fun showLongToast(id: Int) {
    Toast.makeText(InitProvider.context, id, Toast.LENGTH_LONG).show()
}

@MainThread
fun showLongToast(msg: String?) {
    Toast.makeText(InitProvider.context, msg, Toast.LENGTH_LONG).show()
}

@MainThread
fun showShortToast(@StringRes id: Int) {
    Toast.makeText(InitProvider.context, id, Toast.LENGTH_SHORT).show()
}

@MainThread
fun showShortToast(msg: String?) {
    // A null message becomes an empty string here, while the String overload of showLongToast
    // passes null through.
    Toast.makeText(InitProvider.context, msg ?: "", Toast.LENGTH_SHORT).show()
}

@MainThread
fun View.visible() {
    visibility = View.VISIBLE
}

@MainThread
fun View.visible(show: Boolean) {
    // Passing false hides the view with GONE, so it also gives up its layout space.
    if (show) visible()
    else gone()
}

/**
 * 供以 UiUtil.xxx 形式调用的入口
 */
object UiUtil {
    /**
     * The call is fully qualified because inside this object the bare name would resolve to this
     * member itself and recurse.
     */
    fun showShortToast(@StringRes id: Int) = cn.com.daltator.lib_common.util.showShortToast(id)

    fun showShortToast(msg: String?) = cn.com.daltator.lib_common.util.showShortToast(msg)

    fun showToast(msg: String?) = showShortToast(msg)

    fun getColor2(@ColorRes color: Int): Int = cn.com.daltator.lib_common.util.getColor2(color)

    fun makeGone(view: View) = view.gone()
}
