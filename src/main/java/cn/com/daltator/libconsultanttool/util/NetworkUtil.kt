/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API; when
 * there is no active network, the answer is false.
 */
package cn.com.daltator.libconsultanttool.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态
 */
object NetworkUtil {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
