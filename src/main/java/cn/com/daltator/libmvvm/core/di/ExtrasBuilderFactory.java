/*
 * A Dagger factory for Extras.CacheFactory. Each get resolves the Application from its provider,
 * passes it to CoreModule.provideExtrasBuilder, and throws NullPointerException on a null result.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;

/**
 * 由 CoreModule 提供 Extras.CacheFactory 的工厂
 */
public final class ExtrasBuilderFactory implements Factory<Extras.CacheFactory> {
  private final CoreModule module;
  private final Provider<Application> applicationProvider;

  public ExtrasBuilderFactory(CoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ExtrasBuilderFactory create(CoreModule module, Provider<Application> applicationProvider) {
    return new ExtrasBuilderFactory(module, applicationProvider);
  }

  @Override
  public Extras.CacheFactory get() {
    // The application provider is queried on every get, even though CoreModule's implementation
    // never reads the application.
    return Preconditions.checkNotNull(module.provideExtrasBuilder(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
