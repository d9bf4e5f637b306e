/*
 * Runs a method only once its permissions are granted, with a headless fragment receiving the
 * system's result. requestPermissions proceeds at once when every permission is already held;
 * otherwise it attaches the fragment, keeps the callback and asks. The result then either proceeds
 * or shows a toast, and the fragment removes itself.
 */
package cn.com.daltator.libconsultanttool.aspectj.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.util.UiUtil

/**
 * 无界面的 Fragment：申请权限，全部授予后继续执行被拦截的方法
 */
class NeedPermissionsFragment : Fragment() {

    private var callback: ProceedCallback? = null

    fun requestPermissions(activity: FragmentActivity, callback: ProceedCallback) {
        // Throws unless the instance came from newInstance, which sets this argument.
        val permissions = requireNotNull(arguments?.getStringArray(KEY_PERMISSIONS))
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.proceed()
            return
        }
        this.callback = callback
        // Attached synchronously, because a fragment must be added to its host before it can ask
        // for permissions.
        activity.supportFragmentManager.beginTransaction().add(this, TAG).commitNowAllowingStateLoss()
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            // A single refused permission is enough to skip the callback.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callback?.proceed()
            else UiUtil.showShortToast("权限被拒绝，无法继续")
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "NeedPermissionsFragment"
        private const val KEY_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 0x5f

        fun newInstance(permissions: Array<String>) = NeedPermissionsFragment().apply {
            arguments = Bundle().apply { putStringArray(KEY_PERMISSIONS, permissions) }
        }
    }
}
