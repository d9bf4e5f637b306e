/*
 * Dagger factory that produces the String-to-Object Extras cache by calling
 * AppModule.provideExtras with a CacheFactory taken from its provider. get() builds a new Extras
 * on every call, and AppComponentImpl wraps it in DoubleCheck to keep a single instance.
 */
package cn.com.daltator.libmvvm.core.di;

import cn.com.daltator.libmvvm.core.factory.cache.Extras;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtrasFactory implements Factory<Extras<String, Object>> {
  private final AppModule module;

  private final Provider<Extras.CacheFactory> builderProvider;

  public ExtrasFactory(AppModule module, Provider<Extras.CacheFactory> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ExtrasFactory create(AppModule module,
      Provider<Extras.CacheFactory> builderProvider) {
    return new ExtrasFactory(module, builderProvider);
  }

  public static Extras<String, Object> provideExtras(AppModule module,
      Extras.CacheFactory builder) {
    // A null result from the module throws here with the given message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.provideExtras(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Extras<String, Object> get() {
    return provideExtras(module, builderProvider.get());
  }
}
