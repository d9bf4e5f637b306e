/*
 * Dagger component that builds the UserApi chain from an AppComponent and passes through the app's
 * activityDependencies. initialize links an AppProvider (reading getRepository) into
 * ProvideRepoFactory and wraps it in DoubleCheck, so the remote source is built at most once per
 * component. It then feeds that into RepoSourceFactory to make a RepositoryImpl and wraps that in
 * DoubleCheck as well. As a result, userApi() returns the same RepositoryImpl on every call for
 * the life of this component.
 */
package cn.com.daltator.consultanttool.repo;

import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libmvvm.core.di.AppComponent;
import cn.com.daltator.libmvvm.factory.DataRepository;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainRepoComponent implements MainRepoComponent {
  private final AppComponent appComponent;

  private Provider<DataRepository> appProvider;

  private Provider<UserApi> repoProvider;

  private Provider<RepositoryImpl> repoSourceProvider;

  private Provider<UserApi> repoDataProvider;

  public static MainRepoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent) {
    this.appProvider = new AppProvider(appComponent);
    // DoubleCheck keeps the first result, so provideRemoteDataSource runs at most once here,
    // however many consumers read repoProvider.
    this.repoProvider = dagger.internal.DoubleCheck.provider(ProvideRepoFactory.create(appProvider));

    // This provider is unscoped on its own; the DoubleCheck wrapper below is what makes the
    // RepositoryImpl a single instance.
    this.repoSourceProvider = RepoSourceFactory.create(repoProvider);

    // the implementation is exposed under its interface type
    this.repoDataProvider = dagger.internal.DoubleCheck.provider((Provider) this.repoSourceProvider);

  }

  @Override
  public ActivityDependencies activityDependencies() {
    // Passes the app's value through, throwing if it is null.
    return Preconditions.checkNotNull(appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserApi userApi() {
    return repoDataProvider.get();
  }

  private DaggerMainRepoComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize(appComponentParam);

  }

  private static class AppProvider implements Provider<DataRepository> {
    private final AppComponent appComponent;

    AppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder  implements MainRepoComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainRepoComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainRepoComponent(appComponent);
    }
  }
}
