/*
 * A Dagger factory for the OkHttp client configuration held by CoreModule, which is a do-nothing
 * lambda unless the app supplied one.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 CoreModule 提供 NetworkModule.ClientConfig 的工厂
 */
public final class ClientConfigFactory implements Factory<NetworkModule.ClientConfig> {
  private final CoreModule module;

  public ClientConfigFactory(CoreModule module) {
    this.module = module;
  }

  public static ClientConfigFactory create(CoreModule module) {
    return new ClientConfigFactory(module);
  }

  @Override
  public NetworkModule.ClientConfig get() {
    // Returns the same stored instance on every get; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideClientConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
