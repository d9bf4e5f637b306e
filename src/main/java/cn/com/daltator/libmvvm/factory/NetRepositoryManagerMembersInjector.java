/*
 * Fills the Retrofit and cache factory fields of a NetRepositoryManager that already exists.
 * injectMembers fetches one value from each provider and writes it through the matching static
 * setter. NetRepositoryManagerFactory.get() calls those same setters, so a field added to one path
 * must be added to the other.
 */
package cn.com.daltator.libmvvm.factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;
import dagger.internal.InjectedFieldSignature;

public final class NetRepositoryManagerMembersInjector implements dagger.MembersInjector<NetRepositoryManager> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Extras.CacheFactory> cacheFactoryProvider;

    public NetRepositoryManagerMembersInjector(Provider<Retrofit> retrofitProvider, Provider<Extras.CacheFactory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    public static dagger.MembersInjector<NetRepositoryManager> create(Provider<Retrofit> retrofitProvider, Provider<Extras.CacheFactory> cacheFactoryProvider) {
        return new NetRepositoryManagerMembersInjector(retrofitProvider, cacheFactoryProvider);
    }

    /**
     * The annotation records the field this setter writes. The assignment is direct, with no null
     * check, and it overwrites any earlier value.
     */
    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.NetRepositoryManager.mRetrofit")
    public static void injectRetrofit(NetRepositoryManager instance, Retrofit mRetrofit) {
        instance.mRetrofit = mRetrofit;
    }

    @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.integration.NetRepositoryManager.mCacheFactory")
    public static void injectCacheFactory(NetRepositoryManager instance, Extras.CacheFactory mCacheFactory) {
        instance.mCacheFactory = mCacheFactory;
    }

    /**
     * Repeated calls replace both fields with whatever the providers return at that moment.
     */
    @Override
    public void injectMembers(NetRepositoryManager instance) {
        injectRetrofit(instance, retrofitProvider.get());
        injectCacheFactory(instance, cacheFactoryProvider.get());
    }
}
