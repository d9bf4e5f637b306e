/*
 * Dagger factory for the RetrofitConfig that provideRetrofit applies last; each get calls
 * CoreModule.provideRetrofitConfig anew.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 CoreModule 提供 NetworkModule.RetrofitConfig 的工厂
 */
public final class RetrofitConfigFactory implements Factory<NetworkModule.RetrofitConfig> {
  private final CoreModule module;

  public RetrofitConfigFactory(CoreModule module) {
    this.module = module;
  }

  public static RetrofitConfigFactory create(CoreModule module) {
    return new RetrofitConfigFactory(module);
  }

  @Override
  public NetworkModule.RetrofitConfig get() {
    // A null from the module fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRetrofitConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
