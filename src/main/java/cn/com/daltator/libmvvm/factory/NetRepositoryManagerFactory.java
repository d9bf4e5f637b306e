/*
 * Creates NetRepositoryManager objects. get() builds an instance with the no-argument constructor,
 * then sets its Retrofit and cache factory fields through the static setters of
 * NetRepositoryManagerMembersInjector, pulling one value from each provider on every call.
 */
package cn.com.daltator.libmvvm.factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;
import dagger.internal.Factory;

public final class NetRepositoryManagerFactory implements Factory<NetRepositoryManager> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Extras.CacheFactory> cacheFactoryProvider;

    public NetRepositoryManagerFactory(Provider<Retrofit> retrofitProvider, Provider<Extras.CacheFactory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    public static NetRepositoryManagerFactory create(Provider<Retrofit> retrofitProvider, Provider<Extras.CacheFactory> cacheFactoryProvider) {
        return new NetRepositoryManagerFactory(retrofitProvider, cacheFactoryProvider);

    }

    /**
     * Returns an object whose mRetrofit and mCacheFactory are still unset; only get() fills them.
     */
    public static NetRepositoryManager newInstance() {
        return new NetRepositoryManager();
    }

    @Override
    public NetRepositoryManager get() {
        NetRepositoryManager instance = newInstance();
        // Retrofit is set before the cache factory. If either provider throws, the exception
        // propagates and no instance is returned.
        NetRepositoryManagerMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        NetRepositoryManagerMembersInjector.injectCacheFactory(instance, cacheFactoryProvider.get());
        return instance;
    }
}
