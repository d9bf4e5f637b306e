/*
 * Logs each fragment lifecycle event at info level through androidx
 * FragmentManager.FragmentLifecycleCallbacks. It acts only once passed to
 * FragmentManager.registerFragmentLifecycleCallbacks. With recursive set to true there, it also
 * reports child fragments. Every override writes one line from the fragment's toString and the
 * event name. None of them touches the fragment, bundle or view, and the class keeps no state, so
 * one instance can be shared.
 */
package cn.com.daltator.libconsultanttool.config

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.daltator.lib_common.log.logi

class ConsultantFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentActivityCreated(fm:FragmentManager, f:Fragment, savedInstanceState:Bundle?) {
        logi("$f - onFragmentActivityCreated")
    }

    override fun onFragmentAttached(fm:FragmentManager, f:Fragment, context:Context) {
        logi("$f - onFragmentAttached")
    }

    override fun onFragmentCreated(fm:FragmentManager, f:Fragment, savedInstanceState:Bundle?) {
        logi("$f - onFragmentCreated")
    }

    override fun onFragmentDestroyed(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentDestroyed")
    }

    override fun onFragmentDetached(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentDetached")
    }

    override fun onFragmentPaused(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentPaused")
    }

    override fun onFragmentResumed(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentResumed")
    }

    /**
     * outState is not written, so this callback adds nothing to saved state.
     */
    override fun onFragmentSaveInstanceState(fm:FragmentManager, f:Fragment, outState:Bundle) {
        logi("$f - onFragmentSaveInstanceState")
    }

    override fun onFragmentStarted(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentStarted")
    }

    override fun onFragmentStopped(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentStopped")
    }

    /**
     * v is the view from onCreateView; it is not logged or changed.
     */
    override fun onFragmentViewCreated(fm:FragmentManager, f:Fragment, v:View, savedInstanceState:Bundle?) {
        logi("$f - onFragmentViewCreated")
    }

    /**
     * Fires when only the view is torn down, so a fragment can log this several times before
     * onFragmentDestroyed.
     */
    override fun onFragmentViewDestroyed(fm:FragmentManager, f:Fragment) {
        logi("$f - onFragmentViewDestroyed")
    }

}
