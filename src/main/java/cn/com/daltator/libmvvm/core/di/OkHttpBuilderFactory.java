/*
 * Dagger factory that obtains an OkHttpClient.Builder from NetworkModule.provideClientBuilder,
 * calling the module on each get() and throwing if it returns null.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static OkHttpBuilderFactory create(NetworkModule module) {
    return new OkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    // Not cached here; AppComponentImpl wraps this factory in DoubleCheck so the client factory
    // receives a single builder.
    return provideOkHttpBuilder(module);
  }
}
