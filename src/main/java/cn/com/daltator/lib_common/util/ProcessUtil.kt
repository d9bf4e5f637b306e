/*
 * Reports whether the calling process is the app's main process by finding its own pid among the
 * running app processes and comparing that process's name with the package name.
 */
package cn.com.daltator.lib_common.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context

@Suppress("DEPRECATION")
fun Application.isMainProcess(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningApps = am.runningAppProcesses
    val mainProcessName = packageName
    val myPid = android.os.Process.myPid()
    for (proInfo in runningApps) {
        if (proInfo.pid != myPid) continue
        if (mainProcessName == proInfo.processName) return true
    }
    return false
}
