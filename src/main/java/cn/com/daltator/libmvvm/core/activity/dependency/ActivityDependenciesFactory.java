/*
 * A Dagger factory that builds a new ActivityDependencies on every get and asks the ApiService
 * provider each time; any reuse comes from that provider.
 */
package cn.com.daltator.libmvvm.core.activity.dependency;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 生产 ActivityDependencies（图片加载器）的工厂
 */
public final class ActivityDependenciesFactory implements Factory<ActivityDependencies> {
    private final Provider<ApiService> apiServiceProvider;

    public ActivityDependenciesFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Static creation mirrors the constructor so that generated components can wire providers.
     */
    public static ActivityDependenciesFactory create(Provider<ApiService> apiServiceProvider) {
        return new ActivityDependenciesFactory(apiServiceProvider);
    }

    @Override
    public ActivityDependencies get() {
        return new ActivityDependencies(apiServiceProvider.get());
    }
}
