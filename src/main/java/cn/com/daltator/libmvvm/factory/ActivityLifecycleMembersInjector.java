/*
 * Injects the four fields of an ActivityLifecycle that already exists. injectMembers reads the
 * Application and Extras providers at once and wraps the two fragment lifecycle providers in
 * DoubleCheck.lazy. It then writes each value through one static setter per field.
 * ActivityLifecycleFactory.get() calls these same static setters, so both paths assign the same
 * fields in the same order. A new field needs a setter here and a call in both injectMembers and
 * that get().
 */
package cn.com.daltator.libmvvm.factory;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import javax.inject.Provider;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;
import dagger.internal.InjectedFieldSignature;

public final class ActivityLifecycleMembersInjector implements dagger.MembersInjector<ActivityLifecycle> {
    private final Provider<Application> applicationProvider;
    private final Provider<Extras<String, Object>> extrasProvider;
    private final Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider;
    private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

    public ActivityLifecycleMembersInjector(Provider<Application> applicationProvider, Provider<Extras<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        this.applicationProvider = applicationProvider;
        this.extrasProvider = extrasProvider;
        this.fragmentLifecycleProvider = fragmentLifecycleProvider;
        this.fragmentLifecyclesProvider = fragmentLifecyclesProvider;
    }

    public static dagger.MembersInjector<ActivityLifecycle> create(Provider<Application> applicationProvider, Provider<Extras<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        return new ActivityLifecycleMembersInjector(applicationProvider, extrasProvider, fragmentLifecycleProvider, fragmentLifecyclesProvider);
    }

    /**
     * Each annotation names the field its setter writes. The setters assign directly, so those
     * fields must be accessible from this package, and a null argument is stored as it is.
     */
    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.ActivityLifecycle.mApplication")
    public static void injectMApplication(ActivityLifecycle instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.ActivityLifecycle.mExtras")
    public static void injectMExtras(ActivityLifecycle instance, Extras<String, Object> mExtras) {
        instance.mExtras = mExtras;
    }

    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.ActivityLifecycle.mFragmentLifecycle")
    public static void injectMFragmentLifecycle(ActivityLifecycle instance, dagger.Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle) {
        instance.mFragmentLifecycle = mFragmentLifecycle;
    }

    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.ActivityLifecycle.mFragmentLifecycles")
    public static void injectMFragmentLifecycles(ActivityLifecycle instance, dagger.Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> mFragmentLifecycles) {
        instance.mFragmentLifecycles = mFragmentLifecycles;
    }

    /**
     * Calling this again on the same instance reads the eager providers again and replaces all
     * four fields.
     */
    @Override
    public void injectMembers(ActivityLifecycle instance) {
        injectMApplication(instance, applicationProvider.get());
        injectMExtras(instance, extrasProvider.get());
        // Because of this wrapping, the fragment lifecycle callbacks are not built during
        // injection. The provider runs on the first Lazy.get() made through the field.
        injectMFragmentLifecycle(instance, dagger.internal.DoubleCheck.lazy(fragmentLifecycleProvider));
        injectMFragmentLifecycles(instance, dagger.internal.DoubleCheck.lazy(fragmentLifecyclesProvider));
    }
}
