/*
 * A Dagger factory that delegates to CoreModule.provideApiService on each get; a null result
 * throws NullPointerException with the given message.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.daltator.libmvvm.core.activity.dependency.ApiService;

/**
 * 由 CoreModule 提供 ApiService 的工厂
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final CoreModule module;

  public ApiServiceFactory(CoreModule module) {
    this.module = module;
  }

  public static ApiServiceFactory create(CoreModule module) {
    return new ApiServiceFactory(module);
  }

  @Override
  public ApiService get() {
    // Each get returns a new ApiService wrapping the same strategy.
    return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
