/*
 * Wires the login screen from a MainRepoComponent. The builder checks that a repo component was
 * given, and the constructor builds a provider chain from it. That chain runs from UserApi through
 * LoginViewModel_Factory to a one-entry view model map. inject then gives a LoginActivity a
 * ViewModelFactory over that map, plus the repo component's ActivityDependencies.
 */
package cn.com.daltator.consultanttool.module.login.login.di;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.login.login.LoginActivity;
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel;
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel_Factory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private final MainRepoComponent repoComponent;

  private Provider<UserApi> repositoryProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private DaggerLoginComponent(MainRepoComponent repoComponentParam) {
    this.repoComponent = repoComponentParam;
    // The provider fields are set here, so they are ready before inject can be called on the
    // finished component.
    initialize(repoComponentParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private ViewModelFactory viewModelFactory() {
    // A new factory and map are made per injection, and the LoginViewModel provider inside them is
    // shared.
    return new ViewModelFactory(viewModelMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The raw cast fits Provider<LoginViewModel> into the Provider<ViewModel> value type. The
    // immutable map has LoginViewModel.class as its only key.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainRepoComponent repoComponentParam) {
    // This must be set before the next line, which captures it in the view model factory.
    this.repositoryProvider = new RepositoryProvider(repoComponentParam);
    this.loginViewModelProvider = LoginViewModel_Factory.create(repositoryProvider);
  }

  private LoginActivity injectActivity(LoginActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    // A null from activityDependencies() throws NullPointerException here, after the view model
    // factory is already injected.
    ActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(repoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements LoginComponent.Builder {
    private MainRepoComponent repoComponent;

    @Override
    public Builder repoComponent(MainRepoComponent repoComponent) {
      this.repoComponent = Preconditions.checkNotNull(repoComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Throws IllegalStateException if repoComponent was never called. The setter itself rejects
      // null with NullPointerException.
      Preconditions.checkBuilderRequirement(repoComponent, MainRepoComponent.class);
      return new DaggerLoginComponent(repoComponent);
    }
  }

  private static class RepositoryProvider implements Provider<UserApi> {
    private final MainRepoComponent repoComponent;

    RepositoryProvider(MainRepoComponent repoComponent) {
      this.repoComponent = repoComponent;
    }

    @Override
    public UserApi get() {
      // Nothing is cached: every get calls userApi() and fails with NullPointerException if it
      // returns null.
      return Preconditions.checkNotNull(repoComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
