/*
 * Decides whether a page's toolbar is configured, then wires it. initToolbar resolves a flag from
 * the default, an optional ToolbarInitSwitch and a one-time extra, then delegates to the host's
 * own initializer or to defaultCallback. The default callback finds the toolbar layout and its
 * title, left and right views by fixed ids, then applies the host's texts, icons and click
 * handlers and stores the views it found back on the host.
 */
package cn.com.daltator.libpage.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libpage.R

/**
 * @description 标题栏管理器
 */
object ToolbarManager : ToolbarInitializer {

    /**
     * This extra is removed after it is read, so only the first initialization of a page sees it.
     */
    const val INIT_TOOLBAR_KEY = "isInitToolBar"

    /**
     * 是否初始化Toolbar,默认true,可通过布尔值key动态改变该值，ToolbarInitSwitch的优先级比该值高
     */
    var initToolBarDefault = true

    /**
     * This left icon is used only when the host sets neither a left icon nor left text.
     */
    var defaultLeftIcon: Int? = null
    /**
     * Padding in pixels between icon and text, used when the host's iconPadding is null.
     */
    var drawablePadding: Int? = null

    var defaultCallback: ToolbarInitializer = object : ToolbarInitializer {
        override fun initToolbar(host: ToolbarHost?) {
            host ?: return
            val context: Context?
            val rootView: View?
            val title: CharSequence?
            when (host) {
                is Activity -> {
                    context = host
                    rootView = host.window.decorView
                    // Only an Activity supplies a fallback title; a fragment relies on titleRes
                    // alone.
                    title = host.title
                }
                is Fragment -> {
                    context = host.context
                    rootView = host.view
                    title = null
                }
                else -> return
            }
            // A fragment without a context or view gets no setup, so call this once its view
            // exists.
            if (context == null || rootView == null) return
            val toolbarLayout = rootView.findViewById<View>(R.id.lib_page_page_template_toolbar_layout)
            val left = rootView.findViewById<TextView>(R.id.lib_page_page_template_toolbar_left)
            val right = rootView.findViewById<TextView>(R.id.lib_page_page_template_toolbar_right)
            val toolTitle = rootView.findViewById<TextView>(R.id.lib_page_page_template_toolbar_title)
            // Hiding returns before any view is wired, so leftView, rightView and titleView stay
            // unassigned; if the layout id is absent, this flag is ignored.
            if (host.isTitleHidden && toolbarLayout != null) {
                UiUtil.makeGone(toolbarLayout)
                return
            }
            if (toolTitle != null) {
                // titleRes wins over the activity title; if neither is set, the layout's own text
                // stays.
                host.titleRes?.let { toolTitle.setText(it) } ?: let {
                    title?.also { toolTitle.text = it }
                }
                // Padding is taken from the host's iconPadding, then drawablePadding, then the
                // view's current padding; for example, null and 8 gives 8.
                host.titleIconRes?.let { resId ->
                    toolTitle.compoundDrawablePadding = host.iconPadding ?: drawablePadding
                            ?: toolTitle.compoundDrawablePadding
                    // setCompoundDrawables draws using the drawable's bounds, so the bounds are
                    // set to its minimum size first.
                    context.resources.getDrawable(resId).also { drawable ->
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        toolTitle.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                host.titleView = toolTitle
            }
            if (left != null) {
                // The icon is leftIconRes, or else defaultLeftIcon only when leftTextRes is null;
                // for example, text set with no icon gives no icon.
                host.leftTextRes?.let { left.setText(it) }
                (host.leftIconRes ?: if (host.leftTextRes == null) defaultLeftIcon else null)?.let { resId ->
                    left.compoundDrawablePadding = host.iconPadding ?: drawablePadding
                            ?: left.compoundDrawablePadding
                    context.resources.getDrawable(resId).also { drawable ->
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        left.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                left.setOnClickListener {
                    // If onLeftClick returns false, back is pressed on the activity; a detached
                    // fragment does nothing.
                    val consume = host.onLeftClick(it)
                    if (!consume) {
                        when (host) {
                            is Activity -> {
                                host.onBackPressed()
                            }
                            is Fragment -> {
                                host.activity?.onBackPressed()
                            }
                        }
                    }
                }
                host.leftView = left
            }
            if (right != null) {
                host.rightTextRes?.let { right.setText(it) }
                host.rightIconRes?.let { resId ->
                    right.compoundDrawablePadding = host.iconPadding ?: drawablePadding
                            ?: right.compoundDrawablePadding
                    context.resources.getDrawable(resId).also { drawable ->
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        right.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                right.setOnClickListener {
                    // The return value is ignored, since there is no default right action.
                    host.onRightClick(it)
                }
                host.rightView = right
            }
        }
    }

    override fun initToolbar(host: ToolbarHost?) {
        host ?: return
        // Precedence from lowest to highest is initToolBarDefault, then shouldInitToolbar, then
        // the extra; for example, switch false and extra true gives true.
        var init = initToolBarDefault
        if (host is ToolbarInitSwitch) {
            init = host.shouldInitToolbar()
        }
        if (host is Activity) {
            init = host.intent.getBooleanExtra(INIT_TOOLBAR_KEY, init)
            host.intent.removeExtra(INIT_TOOLBAR_KEY)
        } else if (host is Fragment) {
            host.arguments?.apply {
                init = getBoolean(INIT_TOOLBAR_KEY, init)
                host.arguments?.remove(INIT_TOOLBAR_KEY)
            }
        }
        if (init) {
            // A host that implements ToolbarInitializer bypasses defaultCallback completely.
            if (host is ToolbarInitializer) {
                host.initToolbar(host)
            } else {
                defaultCallback.initToolbar(host)
            }
        }
    }

}
