/*
 * Runs when any activity is created. A BaseActivity first gets setupActivityComponent with the
 * application's App component. Any FragmentActivity then has the single fragment callback, and
 * every callback in the list, registered on its support FragmentManager. These package-private
 * fields must be filled before the first activity is created. mApplication must be an App, or the
 * cast fails.
 */
package cn.com.daltator.libmvvm.factory;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import cn.com.daltator.libmvvm.arms.base.App;
import cn.com.daltator.libmvvm.arms.base.BaseActivity;
import cn.com.daltator.libmvvm.core.factory.cache.Extras;

/**
 * Activity 生命周期回调：Activity 创建时为其建立依赖注入，并注册 Fragment 生命周期回调
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    Application mApplication;
    Extras<String, Object> mExtras;
    /**
     * dagger.Lazy creates the value on the first get and returns that same instance afterwards, so
     * every activity registers the same callback objects.
     */
    dagger.Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle;
    dagger.Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> mFragmentLifecycles;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?, ?>) activity).setupActivityComponent(((App) mApplication).getAppComponent());
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // Passing true registers for the whole fragment tree, so events from child fragments
            // reach the callbacks too.
            fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle.get(), true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles.get()) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
