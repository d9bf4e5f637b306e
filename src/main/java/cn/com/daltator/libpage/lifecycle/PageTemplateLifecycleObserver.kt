/*
 * Builds the page template for an activity at ON_CREATE and dismisses its loading at ON_DESTROY.
 * It uses annotated lifecycle methods and holds no state of its own. The dispatcher adds it in
 * onActivityCreated and removes it in onActivityDestroyed.
 */
package cn.com.daltator.libpage.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.com.daltator.libpage.immersion.ImmersionBarManager
import cn.com.daltator.libpage.immersion.StatusBarColorProvider
import cn.com.daltator.libpage.lcee.BindingHost
import cn.com.daltator.libpage.lcee.LoadStateHost
import cn.com.daltator.libpage.lcee.LoadStateManager
import cn.com.daltator.libpage.loading.LoadingDelegate
import cn.com.daltator.libpage.loading.LoadingManager
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageHost
import cn.com.daltator.libpage.page.PageInfo
import cn.com.daltator.libpage.page.PageLayout
import cn.com.daltator.libpage.page.PageManager
import cn.com.daltator.libpage.toolbar.ToolbarHost
import cn.com.daltator.libpage.toolbar.ToolbarManager

object PageTemplateLifecycleObserver : LifecycleObserver {

    /**
     * Runs the same manager sequence as the fragment view callback. Here the layout hook comes
     * from PageLayout and the binding from BindingHost, with no initialized check.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifecycleCreate(owner: LifecycleOwner?) {
        PageManager.initPage(owner as? PageHost<PageInfo, PageFactory<PageInfo>>)
        LoadStateManager.initLoadState(owner as? LoadStateHost)
        ToolbarManager.initToolbar(owner as? ToolbarHost)
        ImmersionBarManager.applyImmersion(owner as? StatusBarColorProvider)
        LoadingManager.handle(owner as? LoadingDelegate)
        (owner as? PageLayout)?.onLayoutInflated()
        val bindingHost = owner as? BindingHost
        // The owner itself becomes the binding's lifecycle owner, so bound LiveData follows the
        // activity lifecycle.
        bindingHost?.getDataBinding()?.lifecycleOwner = owner
    }


    /**
     * Mirrors the fragment view teardown but leaves the immersion bar alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy(owner: LifecycleOwner?) {
        val loadingOwner = owner as? LoadingDelegate
        // An activity owner always dismisses its own loading.
        if (loadingOwner is Activity) {
            loadingOwner.dismissLoading()
        } else if (loadingOwner is Fragment) {
            // A fragment sharing its activity's loading view leaves dismissing it to the activity
            val activityLoading = loadingOwner.activity as? LoadingDelegate
            // A fragment dismisses only when its delegate is a different instance from its
            // activity's. A missing activity delegate counts as different.
            activityLoading?.delegate.let {
                if (it !== loadingOwner.delegate) {
                    loadingOwner.dismissLoading()
                }
            }

        }
    }

}
