/*
 * A Dagger factory for LogConfig. Unlike the other CoreModule factories, each get yields a newly
 * constructed LogConfig rather than a stored value.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.daltator.lib_common.log.net.LogConfig;

/**
 * 由 CoreModule 提供 LogConfig 的工厂
 */
public final class LogConfigFactory implements Factory<LogConfig> {
  private final CoreModule module;

  public LogConfigFactory(CoreModule module) {
    this.module = module;
  }

  public static LogConfigFactory create(CoreModule module) {
    return new LogConfigFactory(module);
  }

  @Override
  public LogConfig get() {
    // A null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideLogConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
