/*
 * Decides, once per page, whether an Activity or Fragment that is a LoadingDelegate gets an
 * automatic loading view, and attaches one if so. handle takes its default from the global switch,
 * lets InitLoadingProvider override it, and lets a one-shot intent or argument flag override that
 * in turn. It then passes the page to the page's own LoadingHandler or to the replaceable handler.
 * The default handler reuses the parent Activity's delegate for a Fragment, or else builds a
 * LoadingDialog from the page's layout, message and cancelable settings.
 */
package cn.com.daltator.libpage.loading

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import cn.com.daltator.libpage.R

object LoadingManager : LoadingHandler {

    /**
     * Replaceable, and only used when the page is not itself a LoadingHandler.
     */
    var handler: LoadingHandler = object : LoadingHandler {
        override fun handle(loadingDelegate: LoadingDelegate?) {
            if (loadingDelegate != null) {
                val isActivity = loadingDelegate is Activity
                if (isActivity || loadingDelegate is Fragment) {
                    if (loadingDelegate.delegate == null) {
                        val context = if (isActivity) {
                            loadingDelegate as Context
                        } else if (loadingDelegate is Fragment) {
                            loadingDelegate.context
                        } else {
                            null
                        }
                        // 优先使用父 Activity 的 Delegate
                        if (loadingDelegate is Fragment) {
                            // A Fragment shares the Activity's loading view only when that
                            // Activity is a LoadingDelegate whose delegate is already set;
                            // otherwise this leaves null and a new dialog follows.
                            loadingDelegate.delegate =
                                (loadingDelegate.activity as? LoadingDelegate)?.delegate
                        }
                        // 给予默认加载中
                        if (loadingDelegate.delegate == null && context != null) {
                            val loadingView = LoadingDialog(context)
                            // a custom layout goes in first, so the message lands on its view
                            loadingDelegate.layoutRes?.let { layoutRes ->
                                loadingView.setContentView(layoutRes)
                            }
                            loadingView.setMessage(
                                context.getString(
                                    loadingDelegate.messageRes
                                        ?: R.string.lib_page_page_template_data_loading
                                )
                            )
                            loadingView.setCancelable(loadingDelegate.isCancelable ?: false)
                            loadingDelegate.delegate = loadingView
                            // Copies the new dialog's initial DNS state onto the page, so both
                            // start from the same state.
                            loadingDelegate.state = loadingDelegate.delegate?.state
                        }
                    }
                }
            }
        }
    }

    const val INIT_LOADING_KEY = "isInitLoading"

    private var enabled = true

    /**
     * 全局控制是否自动添加LoadingDialog
     */
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }


    override fun handle(loadingDelegate: LoadingDelegate?) {
        if (loadingDelegate != null) {
            val isActivity = loadingDelegate is Activity
            if (isActivity || loadingDelegate is Fragment) {
                // A page whose delegate is already set, for example on a repeated call, is
                // skipped, so the decision runs only until a view is attached.
                val isInitLoading = loadingDelegate.delegate == null
                if (isInitLoading) {
                    var loadingEnabled = enabled
                    if (loadingDelegate is InitLoadingProvider) {
                        loadingEnabled = loadingDelegate.isInitLoading
                    }
                    if (isActivity) {
                        loadingEnabled =
                            (loadingDelegate as Activity).intent.getBooleanExtra(
                                INIT_LOADING_KEY,
                                loadingEnabled
                            )
                        // Removing the extra makes the flag one-shot: a later handle call on the
                        // same page falls back to the provider or global value.
                        loadingDelegate.intent.removeExtra(INIT_LOADING_KEY)
                    } else if (loadingDelegate is Fragment) {
                        if (loadingDelegate.arguments != null) {
                            loadingEnabled = loadingDelegate.arguments!!.getBoolean(
                                INIT_LOADING_KEY,
                                loadingEnabled
                            )
                            loadingDelegate.arguments?.remove(INIT_LOADING_KEY)
                        }
                    }
                    if (loadingEnabled) {
                        if (loadingDelegate is LoadingHandler) {
                            loadingDelegate.handle(loadingDelegate)
                        } else {
                            handler.handle(loadingDelegate)
                        }
                    }
                }
            }
        }
    }
}
