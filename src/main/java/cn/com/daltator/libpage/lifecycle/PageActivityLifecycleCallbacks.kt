/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty default body. An implementer
 * then overrides only the events it needs, as the dispatcher does with create and destroy.
 */
package cn.com.daltator.libpage.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface PageActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity?) = Unit

    override fun onActivityPaused(activity: Activity?) = Unit

    override fun onActivityResumed(activity: Activity?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity?) = Unit

    override fun onActivityStopped(activity: Activity?) = Unit
}
