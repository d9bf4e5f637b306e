/*
 * When a BaseFragment attaches, this callback calls its setupFragmentComponent with the App
 * component taken from the attach context's application. That application must be an App, or the
 * cast throws. Fragments of other types pass through untouched.
 */
package cn.com.daltator.libmvvm.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.daltator.libmvvm.arms.base.App;
import cn.com.daltator.libmvvm.arms.base.BaseFragment;

/**
 * Fragment 生命周期回调：Fragment 附着时为其建立依赖注入
 */
public class NoArgTarget extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        if (f instanceof BaseFragment) {
            ((BaseFragment<?, ?>) f).setupFragmentComponent(((App) context.getApplicationContext()).getAppComponent());
        }
    }
}
