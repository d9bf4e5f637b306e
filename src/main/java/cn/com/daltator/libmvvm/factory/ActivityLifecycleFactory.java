/*
 * Produces ActivityLifecycle objects for Dagger. get() builds an empty instance through
 * newInstance, then fills its four fields through the static setters of
 * ActivityLifecycleMembersInjector. The Application and Extras values are pulled from their
 * providers when the object is built. Both fragment lifecycle providers are handed over wrapped,
 * so they are resolved only when the instance first asks for them. create is the static entry
 * point for wiring, and the factory holds no state beyond its four providers.
 */
package cn.com.daltator.libmvvm.factory;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import javax.inject.Provider;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;
import dagger.internal.Factory;

/**
 * 主要负责生产 ActivityLifecycle 对象的工厂
 */
public final class ActivityLifecycleFactory implements Factory<ActivityLifecycle> {
    /**
     * Providers are held unresolved, and nothing is fetched from them until get() runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<Extras<String, Object>> extrasProvider;
    private final Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider;
    private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

    public ActivityLifecycleFactory(Provider<Application> applicationProvider, Provider<Extras<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        this.applicationProvider = applicationProvider;
        this.extrasProvider = extrasProvider;
        this.fragmentLifecycleProvider = fragmentLifecycleProvider;
        this.fragmentLifecyclesProvider = fragmentLifecyclesProvider;
    }

    public static ActivityLifecycleFactory create(Provider<Application> applicationProvider, Provider<Extras<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        return new ActivityLifecycleFactory(applicationProvider, extrasProvider, fragmentLifecycleProvider, fragmentLifecyclesProvider);
    }

    /**
     * The returned object still has all four injected fields unset. Callers that bypass get() must
     * fill them themselves, for example through ActivityLifecycleMembersInjector.injectMembers.
     */
    public static ActivityLifecycle newInstance() {
        return new ActivityLifecycle();
    }

    @Override
    public ActivityLifecycle get() {
        // Each call builds a new object. The two lifecycle providers are passed to
        // DoubleCheck.lazy rather than read with get(). The field order matches injectMembers
        // in ActivityLifecycleMembersInjector.
        ActivityLifecycle instance = newInstance();
        ActivityLifecycleMembersInjector.injectMApplication(instance, applicationProvider.get());
        ActivityLifecycleMembersInjector.injectMExtras(instance, extrasProvider.get());
        // DoubleCheck.lazy calls the provider's get() at most once, on the first Lazy.get(), and
        // returns that cached result on later calls.
        ActivityLifecycleMembersInjector.injectMFragmentLifecycle(instance, dagger.internal.DoubleCheck.lazy(fragmentLifecycleProvider));
        ActivityLifecycleMembersInjector.injectMFragmentLifecycles(instance, dagger.internal.DoubleCheck.lazy(fragmentLifecyclesProvider));
        return instance;
    }
}
