/*
 * Dagger component that wires the app-wide object graph: the Application, cache Extras, Gson, an
 * OkHttp client with a request interceptor, Retrofit, a network repository, API service
 * dependencies and the activity lifecycle callbacks. The static builder collects a CoreModule and
 * the Application and creates AppModule and NetworkModule itself. The constructor hands all four
 * to initialize, which links one provider per binding. Every provider except the Application's is
 * wrapped in DoubleCheck, so nothing is built until the first get(), and each object is then
 * cached for the component's lifetime. The public accessors and inject read from these shared
 * providers.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import cn.com.daltator.lib_common.log.net.GlobalHttpHandler;
import cn.com.daltator.lib_common.log.net.LogConfig;
import cn.com.daltator.lib_common.log.net.RequestInterceptor;
import cn.com.daltator.lib_common.log.net.RequestInterceptorFactory;

import cn.com.daltator.libmvvm.arms.base.delegate.AppDelegate;
import cn.com.daltator.libmvvm.arms.base.delegate.AppDelegateMembersInjector;

import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependenciesFactory;
import cn.com.daltator.libmvvm.core.activity.dependency.ApiService;

import cn.com.daltator.libmvvm.factory.ActivityLifecycle;
import cn.com.daltator.libmvvm.factory.ActivityLifecycleFactory;
import cn.com.daltator.libmvvm.factory.DataRepository;
import cn.com.daltator.libmvvm.factory.NetRepositoryManager;
import cn.com.daltator.libmvvm.factory.NetRepositoryManagerFactory;
import cn.com.daltator.libmvvm.factory.NoArgTarget;
import cn.com.daltator.libmvvm.factory.NoDependencyFactory;
import cn.com.daltator.libmvvm.core.factory.cache.Extras;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import dagger.internal.InstanceFactory;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and then only read by the accessors.
   */
  private Provider<Application> applicationProvider;

  private Provider<Extras.CacheFactory> extrasBuilderProvider;

  private Provider<Extras<String, Object>> extrasProvider;

  private Provider<NetworkModule.RetrofitConfig> retrofitConfigProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<NetworkModule.ClientConfig> clientConfigProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<GlobalHttpHandler> globalHttpHandlerProvider;

  private Provider<LogConfig> logConfigProvider;

  private Provider<RequestInterceptor.Level> logLevelProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<HttpUrl> httpUrlProvider;

  private Provider<AppModule.Options> optionsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetRepositoryManager> repositoryProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ActivityDependencies> activityDependenciesProvider;

  private Provider<NoArgTarget> fragmentLifecycleProvider;

  private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentCallbacksProvider;

  private Provider<ActivityLifecycle> activityLifecycleProvider;

  /**
   * Kept separately so getApplication can return it without going through applicationProvider.
   */
  private final Application application;

  private AppComponentImpl(CoreModule coreModuleParam, AppModule appModuleParam,
      NetworkModule networkModuleParam, Application applicationParam) {
    this.application = applicationParam;
    // Every provider field is null until initialize runs, so it has to finish inside the
    // constructor before any accessor can be called.
    initialize(coreModuleParam, appModuleParam, networkModuleParam, applicationParam);
  }

  public static AppComponent.ComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final CoreModule coreModuleParam, final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final Application applicationParam) {
    // InstanceFactory wraps the Application that was already built, so it needs no DoubleCheck
    // caching.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.extrasBuilderProvider = DoubleCheck.provider(ExtrasBuilderFactory.create(coreModuleParam, applicationProvider));
    // The Extras are built by AppModule from the CacheFactory that
    // CoreModule provides.
    this.extrasProvider = DoubleCheck.provider(ExtrasFactory.create(appModuleParam, extrasBuilderProvider));
    this.retrofitConfigProvider = DoubleCheck.provider(RetrofitConfigFactory.create(coreModuleParam));
    this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModuleParam));
    this.clientConfigProvider = DoubleCheck.provider(ClientConfigFactory.create(coreModuleParam));
    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(networkModuleParam));
    this.globalHttpHandlerProvider = DoubleCheck.provider(GlobalHttpHandlerFactory.create(coreModuleParam));
    this.logConfigProvider = DoubleCheck.provider(LogConfigFactory.create(coreModuleParam));
    this.logLevelProvider = DoubleCheck.provider(LogLevelFactory.create(coreModuleParam));
    // Providers are linked in dependency order: the handler, log config and log level providers
    // must already be assigned here, or null references would be captured and would fail on the
    // first get().
    this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptorFactory.create(globalHttpHandlerProvider, logConfigProvider, logLevelProvider));
    // The raw cast passes the RequestInterceptor provider where OkHttpClientFactory expects a
    // Provider of Interceptor.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, applicationProvider, clientConfigProvider, okHttpBuilderProvider, (Provider) requestInterceptorProvider, globalHttpHandlerProvider));
    this.httpUrlProvider = DoubleCheck.provider(HttpUrlFactory.create(coreModuleParam));
    this.optionsProvider = DoubleCheck.provider(OptionsFactory.create(coreModuleParam));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam, applicationProvider, optionsProvider));
    // Retrofit depends on okHttpClientProvider, so the client it uses is the same instance that
    // getOkHttpClient later returns.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, applicationProvider, retrofitConfigProvider, retrofitBuilderProvider, okHttpClientProvider, httpUrlProvider, gsonProvider));
    // The first getRepository call pulls the whole chain: Retrofit, then the OkHttp client, its
    // request interceptor and Gson, each built once and cached by its DoubleCheck.
    this.repositoryProvider = DoubleCheck.provider(NetRepositoryManagerFactory.create(retrofitProvider, extrasBuilderProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(coreModuleParam));
    // ActivityDependencies are built only from the ApiService that CoreModule supplies.
    this.activityDependenciesProvider = DoubleCheck.provider(ActivityDependenciesFactory.create(apiServiceProvider));
    // The DoubleCheck wrapper keeps the fragment lifecycle to one instance for the life of this component.
    this.fragmentLifecycleProvider = DoubleCheck.provider(NoDependencyFactory.getInstance());
    // Wrapped in DoubleCheck so the list of fragment callbacks from AppModule is created once and
    // shared.
    this.fragmentCallbacksProvider = DoubleCheck.provider(FragmentCallbacksFactory.create(appModuleParam));
    // The raw cast lets the fragment lifecycle provider be passed where the factory expects another provider
    // type.
    this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycleFactory.create(applicationProvider, extrasProvider, (Provider) fragmentLifecycleProvider, fragmentCallbacksProvider));
  }

  /**
   * Injects the activity lifecycle directly through the static injector method, using the cached
   * activityLifecycleProvider rather than building an AppDelegateMembersInjector.
   */
  private AppDelegate injectAppDelegate(AppDelegate instance) {
    AppDelegateMembersInjector.injectActivityLifecycle(instance, activityLifecycleProvider.get());
    return instance;
  }

  @Override
  public ActivityDependencies activityDependencies() {
    return activityDependenciesProvider.get();
  }

  @Override
  public Application getApplication() {
    return application;
  }

  @Override
  public void inject(AppDelegate app) {
    injectAppDelegate(app);
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Extras<String, Object> extras() {
    return extrasProvider.get();
  }

  @Override
  public DataRepository getRepository() {
    // The NetRepositoryManager is returned as a DataRepository; it is built from Retrofit and the
    // CacheFactory on the first call.
    return repositoryProvider.get();
  }

  @Override
  public Extras.CacheFactory getExtrasBuilder() {
    return extrasBuilderProvider.get();
  }

  /**
   * Collects the two required inputs: field appModule holds the CoreModule and application holds
   * the Application. Each setter returns this for chaining.
   */
  private static final class Builder implements ComponentBuilder {
    private CoreModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Both inputs are mandatory; build throws if either setter was never called, and the
      // Application is checked first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(appModule, CoreModule.class);
      // AppModule and NetworkModule are created fresh on every build, so each built component gets
      // its own module instances.
      return new AppComponentImpl(appModule, new AppModule(), new NetworkModule(), application);
    }

    @Override
    public Builder appModule(CoreModule uiModule) {
      // Null is rejected here at the setter rather than later at build; calling the setter again
      // replaces the earlier value.
      this.appModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    @Override
    public Builder application(Application appModule) {
      this.application = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
