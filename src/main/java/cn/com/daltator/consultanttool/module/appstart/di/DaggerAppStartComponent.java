/*
 * Wires the app start screen from a MainRepoComponent. The builder requires that component,
 * initialize builds a UserApi provider over it with a view model provider on top, and inject gives
 * the activity a ViewModelFactory plus the component's activity dependencies. The factory map has
 * one key, AppStartViewModel, so no other ViewModel class has an entry here.
 */
package cn.com.daltator.consultanttool.module.appstart.di;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.appstart.AppStartActivity;
import cn.com.daltator.consultanttool.module.appstart.AppStartViewModel;
import cn.com.daltator.consultanttool.module.appstart.AppStartViewModel_Factory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppStartComponent implements AppStartComponent {
  private final MainRepoComponent mainRepoComponent;

  private Provider<UserApi> repoProvider;

  private Provider<AppStartViewModel> appStartViewModelProvider;

  private DaggerAppStartComponent(MainRepoComponent mainRepoComponentParam) {
    this.mainRepoComponent = mainRepoComponentParam;
    // The providers must exist before inject runs, because viewModelFactory reads
    // appStartViewModelProvider.
    initialize(mainRepoComponentParam);

  }

  public static cn.com.daltator.consultanttool.module.appstart.di.AppStartComponent.Builder builder() {
    return new Builder();
  }

  private ViewModelFactory viewModelFactory() {
    // A new ViewModelFactory and map are built on each injection, while the view model provider
    // inside them is shared.
    return new ViewModelFactory(viewModelMap());
  }

  private Map<Class<? extends ViewModel>,Provider<ViewModel>> viewModelMap(
      ) {
    // The raw Provider cast widens Provider<AppStartViewModel> to Provider<ViewModel>, which the
    // generic types would otherwise reject.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppStartViewModel.class, ((Provider) appStartViewModelProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize(MainRepoComponent mainRepoComponentParam) {
    this.repoProvider = new MainRepoProvider(mainRepoComponentParam);
    this.appStartViewModelProvider = AppStartViewModel_Factory.create(repoProvider);
  }

  @Override
  public void inject(AppStartActivity activity) {
    injectActivity(activity);
  }

  private AppStartActivity injectActivity(AppStartActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    // A null from activityDependencies() throws with this message instead of being injected.
    ActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(mainRepoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements AppStartComponent.Builder {
    private MainRepoComponent mainRepoComponent;

    @Override
    public AppStartComponent build() {
      // Throws if setRepoComponent was never called, so a component never exists without its repo
      // component.
      Preconditions.checkBuilderRequirement(mainRepoComponent, MainRepoComponent.class);
      return new DaggerAppStartComponent(mainRepoComponent);
    }

    @Override
    public Builder setRepoComponent(MainRepoComponent component) {
      this.mainRepoComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class MainRepoProvider implements Provider<UserApi> {
    private final MainRepoComponent mainRepoComponent;

    MainRepoProvider(MainRepoComponent mainRepoComponent) {
      this.mainRepoComponent = mainRepoComponent;
    }

    @Override
    public UserApi get() {
      // Looked up on each get, so every new view model receives whatever userApi() returns at that
      // moment.
      return Preconditions.checkNotNull(mainRepoComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
