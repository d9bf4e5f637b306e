/*
 * Dagger factory for UserApi that takes a DataRepository from its provider and asks
 * RemoteDataSourceFactory.INSTANCE for a remote data source built from it.
 */
package cn.com.daltator.consultanttool.repo;

import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libmvvm.factory.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepoFactory implements Factory<UserApi> {
    private final Provider<DataRepository> provider;

    public ProvideRepoFactory(Provider<DataRepository> provider) {
        this.provider = provider;
    }

    public static ProvideRepoFactory create(Provider<DataRepository> provider) {
        return new ProvideRepoFactory(provider);
    }

    public static UserApi provideRepo(DataRepository dataRepository) {
        // A null result throws right here, so callers of get() never receive null.
        return Preconditions.checkNotNull(RemoteDataSourceFactory.INSTANCE.provideRemoteDataSource(dataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserApi get() {
        // Reads the DataRepository on every call; any caching is left to whatever wraps this
        // factory.
        return provideRepo(provider.get());
    }
}
