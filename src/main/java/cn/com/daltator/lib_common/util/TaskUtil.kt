/*
 * Decides whether the app is in the foreground from the running task list.
 */
package cn.com.daltator.lib_common.util

import android.app.ActivityManager
import android.content.Context

object TaskUtil {

    /**
     * 应用是否在前台
     * @return true:前台，false:后台
     */
    @Suppress("DEPRECATION")
    fun isAppInForeground(context: Context): Boolean = try {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Up to 100 tasks are scanned, and the app counts as foreground if any task's top or base
        // activity is in this package. Any exception, including a null activity reaching !!,
        // yields false.
        val taskList = am.getRunningTasks(100)
        val packageName = context.packageName
        taskList.any {
            (it.topActivity!!.packageName == packageName) || (it.baseActivity!!.packageName == packageName)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

}
