/*
 * Builds every dialog from showAlertDialog. It inflates the level layout through
 * DialogLevel3Binding, fills and binds it at once, and shows a non-cancellable Dialog whose two
 * buttons dismiss it before calling back. showConfirmDialog narrows the window; the version and
 * logout dialogs only choose texts and callbacks.
 */
package cn.com.daltator.libconsultanttool.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libconsultanttool.api.bean.Version
import cn.com.daltator.libconsultanttool.binding.DialogLevel3Binding

/**
 * 提示框：标题、内容、取消与确认；取消文字为空时只有确认按钮
 */
fun showAlertDialog(
    context: Context,
    content: String?,
    type: AlertType? = AlertType.LEVEL3,
    cancelTxt: String? = null,
    confirmTxt: String? = null,
    title: String? = null,
    letterSpacing: Float? = null,
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit
): Dialog {
    // A null type falls back to LEVEL3.
    val binding = DataBindingUtil.inflate<DialogLevel3Binding>(
        LayoutInflater.from(context), (type ?: AlertType.LEVEL3).layoutId, null, false
    )
    binding.setTitle(title)
    binding.setContent(content)
    binding.setCancelTxt(cancelTxt)
    // Confirm always has text; cancel does not, and an empty cancel text hides that button, which
    // leaves onCancel unreachable.
    binding.setConfirmTxt(confirmTxt ?: context.getString(R.string.txt_ok))
    binding.setLetterSpacing(letterSpacing)
    binding.executePendingBindings()
    val dialog = Dialog(context, R.style.lib_consultant_tool_dialog)
    dialog.setContentView(binding.root)
    // The back key and outside touches do nothing, so only the buttons close it.
    dialog.setCancelable(false)
    binding.cancelButton.setOnClickListener {
        dialog.dismiss()
        onCancel?.invoke()
    }
    binding.confirmButton.setOnClickListener {
        dialog.dismiss()
        onConfirm()
    }
    dialog.show()
    return dialog
}

/**
 * 确认框：宽度为屏幕宽度减去两侧 marginPercent 的边距
 */
fun showConfirmDialog(
    context: Context,
    content: String,
    type: AlertType,
    cancelTxt: String,
    confirmTxt: String,
    marginPercent: Float = 0.1f,
    listener: () -> Unit
) {
    val dialog = showAlertDialog(context, content, type, cancelTxt, confirmTxt, onConfirm = listener)
    val width = context.resources.displayMetrics.widthPixels
    // Example: a screen 1080 px wide with marginPercent 0.1 gives 1080 × 0.8 = 864 px. Only values
    // below 0.5 leave a positive width.
    dialog.window?.setLayout((width * (1 - 2 * marginPercent)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * 新版本提示：强制更新时取消按钮为“退出”
 */
fun Context.showVersionDialog(version: Version, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // A forced update labels cancel as exit, any other as later; the title formats version.version
    // into its string.
    showAlertDialog(
        this, version.description, AlertType.LEVEL3,
        getString(if (version.isMustUpdate) R.string.lib_consultant_tool_exit else R.string.lib_consultant_tool_later),
        getString(R.string.lib_consultant_tool_update_now),
        getString(R.string.lib_consultant_tool_new_version, version.version),
        onCancel = onCancel, onConfirm = onConfirm
    )
}

/**
 * 退出登录确认：确认后清除登录状态，从启动页重新进入应用（未登录时进入登录页）
 */
fun showLogoutDialog(activity: Activity) {
    showAlertDialog(
        activity, activity.getString(R.string.lib_consultant_tool_logout_tips), AlertType.LEVEL3,
        activity.getString(R.string.txt_cancel), activity.getString(R.string.txt_ok)
    ) {
        ClientStateManager.clear()
        // If there is no launch intent, the state is still cleared and the activity still
        // finishes.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            // The flags clear the existing task, so the launch activity starts in a fresh one.
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finish()
    }
}
