/*
 * Dagger factory that gets a Retrofit.Builder from NetworkModule.provideRetrofitBuilder on every
 * get(), throwing if the module returns null.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static RetrofitBuilderFactory create(NetworkModule module) {
    return new RetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    // No caching here; one shared builder exists only because AppComponentImpl wraps this factory
    // in DoubleCheck.
    return provideRetrofitBuilder(module);
  }
}
