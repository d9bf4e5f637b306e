/*
 * Wires the new-password screen. Its builder takes a MainRepoComponent through mainRepoComponent,
 * and the constructor builds providers from it. inject then fills a NewPwdActivity. The UserApi is
 * pulled from the repo component on demand by RepositoryProvider and passed into
 * NewPwdViewModel_Factory. That factory is the single entry of the map wrapped in a
 * ViewModelFactory.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd.component;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdActivity;
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdViewModel;
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdViewModel_Factory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private final MainRepoComponent repoComponent;

  private Provider<UserApi> repositoryProvider;

  private Provider<NewPwdViewModel> newPwdViewModelProvider;

  private DaggerNewPwdComponent(MainRepoComponent repoComponentParam) {
    this.repoComponent = repoComponentParam;
    // initialize must finish before inject is used, because viewModelMap reads
    // newPwdViewModelProvider.
    initialize(repoComponentParam);
  }

  public static NewPwdComponent.Builder builder() {
    return new Builder();
  }

  private ViewModelFactory viewModelFactory() {
    // Each injection builds its own ViewModelFactory and map around the shared NewPwdViewModel
    // provider.
    return new ViewModelFactory(viewModelMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The raw cast fits Provider<NewPwdViewModel> into the Provider<ViewModel> value type. The map
    // is immutable and holds only the NewPwdViewModel.class key.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NewPwdViewModel.class, (Provider) newPwdViewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainRepoComponent repoComponentParam) {
    // This comes first because the following line passes it to NewPwdViewModel_Factory.
    this.repositoryProvider = new RepositoryProvider(repoComponentParam);
    this.newPwdViewModelProvider = NewPwdViewModel_Factory.create(repositoryProvider);
  }

  private NewPwdActivity injectActivity(NewPwdActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    // Throws NullPointerException with this message if activityDependencies() gives null, after
    // the view model factory is already set.
    ActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(repoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(NewPwdActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements NewPwdComponent.Builder {
    private MainRepoComponent repoComponent;

    @Override
    public Builder mainRepoComponent(MainRepoComponent mainRepoComponent) {
      this.repoComponent = Preconditions.checkNotNull(mainRepoComponent);
      return this;
    }

    @Override
    public NewPwdComponent build() {
      // Throws IllegalStateException when mainRepoComponent was not called, while a null argument
      // to that setter fails earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(repoComponent, MainRepoComponent.class);
      return new DaggerNewPwdComponent(repoComponent);
    }
  }

  private static class RepositoryProvider implements Provider<UserApi> {
    private final MainRepoComponent repoComponent;

    RepositoryProvider(MainRepoComponent repoComponent) {
      this.repoComponent = repoComponent;
    }

    @Override
    public UserApi get() {
      // Calls userApi() on every get, with no caching, and throws NullPointerException when it
      // returns null.
      return Preconditions.checkNotNull(repoComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
