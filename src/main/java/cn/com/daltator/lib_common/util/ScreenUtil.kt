/*
 * Screen metric and soft keyboard helpers. Most methods take an optional Context that defaults to
 * InitProvider.context and return 0 when it is null. The size methods read display metrics, and
 * the keyboard methods go through InputMethodManager, catching and printing any exception.
 */
package cn.com.daltator.lib_common.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import cn.com.daltator.lib_common.init.InitProvider

object ScreenUtil {

    @JvmStatic
    fun dipToPx(dip: Float, context: Context? = InitProvider.context): Float = context?.resources?.let {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, it.displayMetrics)
    } ?: 0f

    /**
     * 获取屏幕高度 getScreenHeight
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int {
        if (activity == null) return 0

        val wm = activity.windowManager

        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()

        // From API 17 the real metrics give the full display size, so this result can differ from
        // the Context overload, which reads the resource display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics)
        } else {
            display.getMetrics(displayMetrics)
        }

        return displayMetrics.heightPixels
    }

    /**
     * 获取屏幕高度 getScreenHeight
     */
    @JvmStatic
    fun getScreenHeight(context: Context? = InitProvider.context): Int {
        if (context == null) return 0
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度 getScreenWidth
     */
    @JvmStatic
    fun getScreenWidth(context: Context? = InitProvider.context): Int {
        if (context == null) return 0
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取状态高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context? = InitProvider.context): Int {
        if (context == null) return 0

        // 通过系统资源文件得到状态栏高度
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The status bar dimension is looked up by name in the framework resources; an identifier
        // of 0 means it was not found, and 0 is returned.
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
    }

    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideKeyboard(mContext: Context) {
        try {
            // A Context that is not an Activity throws here and the exception is only printed, so
            // nothing is hidden.
            val currentFocus = (mContext as Activity).currentFocus
            if (currentFocus != null) {
                val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示键盘
     */
    @JvmStatic
    fun showKeyboard(mContext: Context, mEditText: EditText) {
        try {
            val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 像素px转dp
     * @param px 输入px
     * @return 返回dp
     */
    @JvmStatic
    fun pxToDp(px: Float, context: Context? = InitProvider.context): Float = if (context == null) 0f else (px / context.resources.displayMetrics.density + 0.5f).toInt().toFloat()

    /**
     * Adding 0.5 before truncation rounds half up for non-negative quotients: 7 / 2 = 3.5 gives 4.
     */
    @JvmStatic
    fun divideRounded(value: Float, divisor: Float): Int = (value / divisor + 0.5f).toInt()

    /**
     * The same rounding applies to products: 1.5 * 3 = 4.5 gives 5.
     */
    @JvmStatic
    fun multiplyRounded(value: Float, factor: Float): Int = (value * factor + 0.5f).toInt()
}
