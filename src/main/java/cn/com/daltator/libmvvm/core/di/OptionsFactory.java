/*
 * Dagger factory for AppModule.Options that asks CoreModule.provideGsonOptions again on every get
 * and caches nothing.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 CoreModule 提供 AppModule.Options 的工厂
 */
public final class OptionsFactory implements Factory<AppModule.Options> {
  private final CoreModule module;

  public OptionsFactory(CoreModule module) {
    this.module = module;
  }

  public static OptionsFactory create(CoreModule module) {
    return new OptionsFactory(module);
  }

  @Override
  public AppModule.Options get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGsonOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
