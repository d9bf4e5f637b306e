/*
 * Decides for each Activity whether to turn on the ImmersionBar status bar, and who applies it.
 * applyImmersion resolves the switch from the Intent extra first, then the Activity's
 * ImmersionEnabledProvider answer, then defaultEnabled. It then calls the Activity's own
 * ImmersionHandler if it has one, else the replaceable handler. The default handler either binds
 * the template toolbar layout as ImmersionBar's title bar, or sets a status bar color that takes
 * the Activity's StatusBarColorProvider value before defaultBarColor.
 */
package cn.com.daltator.libpage.immersion

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.daltator.libpage.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 提供 Activity 沉浸式状态栏（ImmersionBar）的统一配置与默认实现：
 * - 通过 Intent 控制是否启用沉浸式，默认关闭；
 * - 进行 Toolbar 自动绑定（基于 R.id.lib_page_page_template_toolbar_layout，仅在 sdk>=19 时生效）；
 * - 其它情况使用默认配置；
 * - 支持外部自定义处理（defaultEnabled/defaultBarColor/handler）。
 */
object ImmersionBarManager : ImmersionHandler {
    const val INIT_IMMERSION_EXTRA: String = "isInitImmersionBar"

    /**
     * Intent 未指定时，是否默认开启沉浸式。
     */
    var defaultEnabled = false


    /**
     * 未自定义处理时使用的默认状态栏颜色
     */
    @ColorRes
    var defaultBarColor = R.color.lib_page_page_template_white

    /**
     * 自定义处理器（默认可替换为外部方案）。
     */
    var handler: ImmersionHandler = object : ImmersionHandler {
        override fun applyImmersion(target: StatusBarColorProvider?) {
            if (target == null || target !is Activity) return
            if (!ImmersionAvailability.isImmersionBarPresent()) return
            // KITKAT is API 19; below it the default handler does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val activity: Activity = target
                // Toolbar 自动处理：既非 RelativeLayout 也非 ConstraintLayout 的 toolbar 布局作为标题栏处理
                val toolbarLayoutView = activity.findViewById<View>(R.id.lib_page_page_template_toolbar_layout)
                val barLayout = toolbarLayoutView?.takeIf {
                    // Presence is checked first, so the ConstraintLayout type test only runs when
                    // that class loaded; a RelativeLayout or ConstraintLayout toolbar layout falls
                    // through to the color path below.
                    it !is RelativeLayout && (!ImmersionAvailability.isConstraintLayoutPresent() || it !is ConstraintLayout)
                }
                if (barLayout != null) {
                    ImmersionBar.with(activity)
                        .titleBar(barLayout, true)
                        .init()
                    return
                }
                // 默认配置
                val bar = ImmersionBar.with(activity)
                    .statusBarColor(R.color.lib_page_page_template_white)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                var color = defaultBarColor
                if (target != null) {
                    val provided = target.provideStatusBarColor()
                    if (provided != null) {
                        color = provided
                    }
                }
                // This replaces the white color set in the builder chain above; for example, a
                // provider returning null leaves defaultBarColor in effect.
                bar.statusBarColor(color)
                bar.init()
            }
        }
    }

    override fun applyImmersion(target: StatusBarColorProvider?) {
        if (target == null || !(target is Activity)) return
        // 基于 Intent 接收参数传递配置信息
        val defaultValue = defaultEnabled
        val enabled = if (target is ImmersionEnabledProvider) {
            target.isImmersionEnabled()
        } else {
            defaultValue
        }
        // The Intent extra wins: with defaultEnabled false, isInitImmersionBar=true still enables
        // immersion.
        if (target.intent.getBooleanExtra(INIT_IMMERSION_EXTRA, enabled)) {
            if (target is ImmersionHandler) {
                target.applyImmersion(target)
            } else {
                handler.applyImmersion(target)
            }
        }
    }
}
