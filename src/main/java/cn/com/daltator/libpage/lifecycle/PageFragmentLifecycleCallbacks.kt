/*
 * Gives every fragment the setup the template observer gives activities, run each time the
 * fragment's view is created. Each manager receives the fragment cast to its interface, or null
 * when the fragment doesn't implement it. A PageFragment is then finished once. When the view is
 * destroyed, the fragment's own loading is dismissed and its immersion bar is torn down.
 */
package cn.com.daltator.libpage.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.daltator.libpage.base.PageFragment
import cn.com.daltator.libpage.immersion.ImmersionBarManager
import cn.com.daltator.libpage.immersion.ImmersionEnabledProvider
import cn.com.daltator.libpage.immersion.StatusBarColorProvider
import cn.com.daltator.libpage.lcee.LoadStateHost
import cn.com.daltator.libpage.lcee.LoadStateManager
import cn.com.daltator.libpage.loading.LoadingDelegate
import cn.com.daltator.libpage.loading.LoadingManager
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageHost
import cn.com.daltator.libpage.page.PageInfo
import cn.com.daltator.libpage.page.PageManager
import cn.com.daltator.libpage.toolbar.ToolbarHost
import cn.com.daltator.libpage.toolbar.ToolbarManager
import com.gyf.immersionbar.ImmersionBar

object PageFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        with(fragment) {
            // A failed safe cast hands the manager null instead of skipping the call.
            PageManager.initPage(this as? PageHost<PageInfo, PageFactory<PageInfo>>)
            LoadStateManager.initLoadState(this as? LoadStateHost)
            ToolbarManager.initToolbar(this as? ToolbarHost)
            ImmersionBarManager.applyImmersion(this as? StatusBarColorProvider)
            LoadingManager.handle(this as? LoadingDelegate)

            (this as? PageFragment)?.let {
                // onLayoutInflated and the binding owner are set only while isInitialized()
                // reports false.
                if (!it.isInitialized()) {
                    it.onLayoutInflated()
                    // The view lifecycle owner, not the fragment, makes bound LiveData stop
                    // updating when this view is destroyed, even though the fragment may live on.
                    it.getDataBinding()?.lifecycleOwner = viewLifecycleOwner
                }
            }
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        val loadingOwner = fragment as? LoadingDelegate
        if (loadingOwner is Activity) {
            loadingOwner.dismissLoading()
        } else if (loadingOwner is Fragment) {
            // A fragment sharing its activity's loading view leaves dismissing it to the activity
            val activityLoading = loadingOwner.activity as? LoadingDelegate
            // let runs even when the activity has no delegate. Then it is null and never the same
            // as the fragment's delegate, so the fragment dismisses its own loading.
            activityLoading?.delegate.let {
                if (it !== loadingOwner.delegate) {
                    loadingOwner.dismissLoading()
                }
            }
        }

        // Only fragments implementing ImmersionEnabledProvider have ImmersionBar.destroy called,
        // and this happens at view destruction.
        if (fragment is ImmersionEnabledProvider) {
            ImmersionBar.destroy(fragment)
        }
    }
}
