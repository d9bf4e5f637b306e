/*
 * Dagger factory that builds the OkHttpClient by passing five inputs to
 * NetworkModule.provideClient: the Application, a ClientConfig, an OkHttpClient.Builder, an
 * Interceptor and a GlobalHttpHandler. Each input comes from its own provider, held from
 * construction and resolved fresh on every get(). The module's result is null-checked before it is
 * returned. Any caching of the client is done by whoever wraps this factory.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import cn.com.daltator.lib_common.log.net.GlobalHttpHandler;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkModule.ClientConfig> configProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Typed as a Provider of Interceptor; AppComponentImpl supplies its RequestInterceptor provider
   * here through a raw cast.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<GlobalHttpHandler> httpHandlerProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Application> applicationProvider,
      Provider<NetworkModule.ClientConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<GlobalHttpHandler> httpHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.httpHandlerProvider = httpHandlerProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkModule.ClientConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<GlobalHttpHandler> httpHandlerProvider) {
    return new OkHttpClientFactory(module, applicationProvider, configProvider, builderProvider, interceptorProvider, httpHandlerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Application application,
      NetworkModule.ClientConfig config, OkHttpClient.Builder builder, Interceptor interceptor,
      GlobalHttpHandler httpHandler) {
    return Preconditions.checkNotNull(module.provideClient(application, config, builder, interceptor, httpHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the Application and ClientConfig are fetched
    // before the builder, interceptor and handler. An exception in one provider skips the ones
    // after it.
    return provideOkHttpClient(module, applicationProvider.get(), configProvider.get(), builderProvider.get(), interceptorProvider.get(), httpHandlerProvider.get());
  }
}
