/*
 * Wires the change-password screen. The builder takes a MainRepoComponent, the constructor turns
 * it into providers, and inject fills a ChangePwdActivity. RepositoryProvider fetches a UserApi
 * from the repo component on demand and feeds ChangePwdViewModel_Factory. That factory is the only
 * entry in the map given to a ViewModelFactory.
 */
package cn.com.daltator.consultanttool.module.login.changepwd.di;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdActivity;
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel;
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel_Factory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerChangePwdComponent implements ChangePwdComponent {
  private final MainRepoComponent repoComponent;

  private Provider<UserApi> repositoryProvider;

  private Provider<ChangePwdViewModel> changePwdViewModelProvider;

  private DaggerChangePwdComponent(MainRepoComponent repoComponentParam) {
    this.repoComponent = repoComponentParam;
    // initialize must run before any inject call, because viewModelMap reads
    // changePwdViewModelProvider, which stays null until then.
    initialize(repoComponentParam);
  }

  public static ChangePwdComponent.Builder builder() {
    return new Builder();
  }

  private ViewModelFactory viewModelFactory() {
    // Each injected activity gets its own ViewModelFactory and map, and only the provider inside
    // them is shared.
    return new ViewModelFactory(viewModelMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The raw cast lets a Provider<ChangePwdViewModel> sit in a map typed for Provider<ViewModel>.
    // The map is immutable and holds one key, ChangePwdViewModel.class.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChangePwdViewModel.class, (Provider) changePwdViewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainRepoComponent repoComponentParam) {
    // This is assigned first because the next line hands it to the view model factory.
    this.repositoryProvider = new RepositoryProvider(repoComponentParam);
    this.changePwdViewModelProvider = ChangePwdViewModel_Factory.create(repositoryProvider);
  }

  private ChangePwdActivity injectActivity(ChangePwdActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    // If activityDependencies() returns null, this throws NullPointerException with the message,
    // and the view model factory has already been set by then.
    ActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(repoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements ChangePwdComponent.Builder {
    private MainRepoComponent repoComponent;

    @Override
    public Builder repoComponent(MainRepoComponent repoComponent) {
      this.repoComponent = Preconditions.checkNotNull(repoComponent);
      return this;
    }

    @Override
    public ChangePwdComponent build() {
      // Fails with IllegalStateException when repoComponent was never set, whereas passing null to
      // the setter fails sooner with NullPointerException.
      Preconditions.checkBuilderRequirement(repoComponent, MainRepoComponent.class);
      return new DaggerChangePwdComponent(repoComponent);
    }
  }

  private static class RepositoryProvider implements Provider<UserApi> {
    private final MainRepoComponent repoComponent;

    RepositoryProvider(MainRepoComponent repoComponent) {
      this.repoComponent = repoComponent;
    }

    @Override
    public UserApi get() {
      // Asks the repo component again on every get and throws NullPointerException on a null
      // result.
      return Preconditions.checkNotNull(repoComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
