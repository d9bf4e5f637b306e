/*
 * Dagger factory that builds Gson through AppModule.provideGson, feeding it the Application and
 * AppModule.Options from two providers. Each get() resolves both providers and calls the module
 * again, so caching is left to the caller's DoubleCheck wrapper.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppModule.Options> optionsProvider;

  public GsonFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppModule.Options> optionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
  }

  public static GsonFactory create(AppModule module, Provider<Application> applicationProvider,
      Provider<AppModule.Options> optionsProvider) {
    return new GsonFactory(module, applicationProvider, optionsProvider);
  }

  public static Gson provideGson(AppModule module, Application application,
      AppModule.Options options) {
    // Fails with an exception if the module returns null, rather than passing a null Gson on to
    // Retrofit.
    return Preconditions.checkNotNull(module.provideGson(application, options), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson(module, applicationProvider.get(), optionsProvider.get());
  }
}
