/*
 * Keeps every created Activity in a stack fed by the application lifecycle callbacks.
 * onActivityCreated pushes an activity and onActivityDestroyed removes it, while the other
 * callbacks do nothing. The query methods read the newest entry, and finishAll empties the stack.
 */
package cn.com.daltator.lib_common.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.Stack

/**
 * Activity栈管理
 */
object ActivityStack :Application.ActivityLifecycleCallbacks{
    /**
     * The newest activity sits at the end of the stack, and both add and peek work on that end.
     */
    private val activityStack: Stack<Activity> = Stack()

    fun finishAll(){
        while (activityStack.isNotEmpty()){
            // The activity is popped before finish, so its later onActivityDestroyed call finds it
            // already gone and remove does nothing.
            activityStack.pop().finish()
        }
    }

    fun getTopActivity(): Activity? {
        return if (activityStack.isEmpty()) null else activityStack.peek()
    }

    fun getLastActivity(): Activity? {
        // lastElement reads the same end as peek, so this returns the same activity as
        // getTopActivity.
        return if (hasActivities()) activityStack.lastElement() else null
    }

    fun isStackEmpty(): Boolean {
        return activityStack.isEmpty()
    }

    fun hasActivities(): Boolean {
        return !activityStack.isEmpty()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activityStack.size > 0 && activity != null) {
            // Removes by equality from any position, not just the top, so activities destroyed out
            // of order are still dropped.
            activityStack.remove(activity)
        }
    }
}
