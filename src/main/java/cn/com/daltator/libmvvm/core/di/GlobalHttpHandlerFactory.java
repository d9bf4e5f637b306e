/*
 * A Dagger factory that returns CoreModule's GlobalHttpHandler, which is EMPTY unless the app
 * passed one; a null from the module throws.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.daltator.lib_common.log.net.GlobalHttpHandler;

/**
 * 由 CoreModule 提供 GlobalHttpHandler 的工厂
 */
public final class GlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
  private final CoreModule module;

  public GlobalHttpHandlerFactory(CoreModule module) {
    this.module = module;
  }

  public static GlobalHttpHandlerFactory create(CoreModule module) {
    return new GlobalHttpHandlerFactory(module);
  }

  @Override
  public GlobalHttpHandler get() {
    // Returns the module's stored instance, so every get yields the same handler.
    return Preconditions.checkNotNull(module.provideGlobalHttpHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
