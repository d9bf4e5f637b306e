/*
 * Dagger factory that builds Retrofit by handing NetworkModule.provideRetrofit six inputs: the
 * Application, a RetrofitConfig, a Retrofit.Builder, the OkHttpClient, the base HttpUrl and Gson.
 * It stores one provider per input and resolves all of them on each get(). When those providers
 * are lazy, a single call can therefore trigger construction of the client, its interceptor and
 * Gson. The null check on the module's result means callers never receive a null Retrofit.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkModule.RetrofitConfig> configProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * When both come from one DoubleCheck provider, this supplies the same client that the component
   * exposes through getOkHttpClient.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> urlProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider<Application> applicationProvider,
      Provider<NetworkModule.RetrofitConfig> configProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkModule.RetrofitConfig> configProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, applicationProvider, configProvider, builderProvider, clientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Application application,
      NetworkModule.RetrofitConfig config, Retrofit.Builder builder, OkHttpClient client,
      HttpUrl url, Gson gson) {
    return Preconditions.checkNotNull(module.provideRetrofit(application, config, builder, client, url, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // Arguments are fetched left to right; if fetching the client throws, urlProvider and
    // gsonProvider are never called.
    return provideRetrofit(module, applicationProvider.get(), configProvider.get(), builderProvider.get(), clientProvider.get(), urlProvider.get(), gsonProvider.get());
  }
}
