/*
 * Creates each Retrofit service interface once and returns that same object afterwards. Objects
 * are keyed by the interface's class name in a cache built on the first call.
 */
package cn.com.daltator.libmvvm.factory;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;

import retrofit2.Retrofit;

/**
 * Retrofit 服务的仓库，每个服务接口只创建一次
 */
public class NetRepositoryManager implements DataRepository {
    Retrofit mRetrofit;
    Extras.CacheFactory mCacheFactory;
    private Extras<String, Object> mServices;

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T create(Class<T> service) {
        // mCacheFactory and mRetrofit must be set before the first create. The method is
        // synchronized, so two threads cannot both create the same service.
        if (mServices == null) mServices = mCacheFactory.build(Extras.TYPE_RETROFIT_SERVICE);
        T instance = (T) mServices.get(service.getName());
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service.getName(), instance);
        }
        return instance;
    }
}
