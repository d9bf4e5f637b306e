/*
 * Wires each created activity into the page template. A FragmentActivity gets the fragment
 * callbacks, and a LifecycleOwner gets the template observer. Both are removed again when the
 * activity is destroyed.
 */
package cn.com.daltator.libpage.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object PageActivityLifecycleDispatcher : PageActivityLifecycleCallbacks {
    /**
     * Passing true makes the callbacks fire for child fragments at any depth, not only those added
     * directly to the activity.
     */
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            PageFragmentLifecycleCallbacks, true
        )
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(PageTemplateLifecycleObserver)
    }

    /**
     * Each type check skips activities that never received that registration.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        if (activity is LifecycleOwner) {
            activity.lifecycle.removeObserver(PageTemplateLifecycleObserver)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
            PageFragmentLifecycleCallbacks
        )
    }

}
