/*
 * A Dagger factory for the network log level that CoreModule was built with, which is
 * RequestInterceptor.Level.NONE unless the app chose another.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.daltator.lib_common.log.net.RequestInterceptor;

/**
 * 由 CoreModule 提供 RequestInterceptor.Level 的工厂
 */
public final class LogLevelFactory implements Factory<RequestInterceptor.Level> {
  private final CoreModule module;

  public LogLevelFactory(CoreModule module) {
    this.module = module;
  }

  public static LogLevelFactory create(CoreModule module) {
    return new LogLevelFactory(module);
  }

  @Override
  public RequestInterceptor.Level get() {
    // checkNotNull turns a null level into a NullPointerException at injection instead of passing
    // null to the consumer.
    return Preconditions.checkNotNull(module.providePrintHttpLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
