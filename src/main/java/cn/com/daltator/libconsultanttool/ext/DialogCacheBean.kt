/*
 * Holds a dialog's AlertType with its cancel and confirm click listeners.
 */
package cn.com.daltator.libconsultanttool.ext

import android.view.View

data class DialogCacheBean(
    val type:AlertType,
    val cancel: View.OnClickListener,
    val confirm: View.OnClickListener
)
