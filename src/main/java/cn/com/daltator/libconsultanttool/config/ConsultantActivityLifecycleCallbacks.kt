/*
 * Logs each activity lifecycle event at info level, one line per callback built from the
 * activity's toString and the event name. It acts only once registered with
 * Application.registerActivityLifecycleCallbacks. It keeps no state and changes nothing, so one
 * instance can serve all activities.
 */
package cn.com.daltator.libconsultanttool.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.com.daltator.lib_common.log.logi

/**
 * 记录 Activity 生命周期
 */
class ConsultantActivityLifecycleCallbacks :Application.ActivityLifecycleCallbacks{
    /**
     * A non-null savedInstanceState marks recreation, but it is not logged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logi("$activity - onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logi("$activity - onActivityDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        logi("$activity - onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        logi("$activity - onActivityResumed")
    }

    /**
     * outState is left untouched; nothing is saved here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logi("$activity - onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        logi("$activity - onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        logi("$activity - onActivityStopped")
    }

}
