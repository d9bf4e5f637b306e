/*
 * A Dagger factory that exposes the base URL the app gave to CoreModule; each get returns that
 * same HttpUrl, and a null would throw.
 */
package cn.com.daltator.libmvvm.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

/**
 * 由 CoreModule 提供 HttpUrl 的工厂
 */
public final class HttpUrlFactory implements Factory<HttpUrl> {
  private final CoreModule module;

  public HttpUrlFactory(CoreModule module) {
    this.module = module;
  }

  public static HttpUrlFactory create(CoreModule module) {
    return new HttpUrlFactory(module);
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
