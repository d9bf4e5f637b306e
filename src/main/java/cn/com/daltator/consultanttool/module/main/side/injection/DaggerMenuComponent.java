/*
 * Dagger component that injects MenuFragment from a parent MainRepoComponent, which is its only
 * required input and is set through the builder. The constructor runs initialize, which chains a
 * RepoProvider (reading userApi from the parent) into a MenuViewModelFactory. Injection then wraps
 * that provider in a one-entry ViewModelFactory map keyed by MenuViewModel.class and hands the
 * parent's activityDependencies to injectImageLoader. Providers are built once per component, but
 * view models are not cached here.
 */
package cn.com.daltator.consultanttool.module.main.side.injection;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.main.side.MenuFragment;
import cn.com.daltator.consultanttool.module.main.side.MenuViewModel;
import cn.com.daltator.consultanttool.module.main.side.MenuViewModelFactory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.FragmentMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseFragmentMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuFragmentComponent {
  private final MainRepoComponent repoComponent;

  private Provider<UserApi> repoProvider;

  private Provider<MenuViewModel> menuViewModelProvider;

  public static MenuFragmentComponent.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * A new ViewModelFactory is built on every injection, yet each one shares the same
   * menuViewModelProvider.
   */
  private ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The raw Provider cast is needed because Provider<MenuViewModel> is not a subtype of
    // Provider<ViewModel> under Java generics; keying the map by MenuViewModel.class keeps the
    // types consistent at runtime.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MenuViewModel.class, ((Provider) menuViewModelProvider));
  }

  private void initialize(final MainRepoComponent repoComponent) {
    // This must run before any inject call, since both provider fields stay null until set here;
    // the constructor guarantees that order.
    this.repoProvider = new RepoProvider(repoComponent);
    this.menuViewModelProvider = MenuViewModelFactory.create(repoProvider);
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    // A null from the parent's activityDependencies() throws here instead of reaching the
    // fragment.
    FragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(repoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MenuFragment fragment) {
    injectMenuFragment(fragment);
  }

  private DaggerMenuComponent(MainRepoComponent repoComponentParam) {
    this.repoComponent = repoComponentParam;

    initialize(repoComponentParam);

  }

  private static class RepoProvider implements Provider<UserApi> {
    private final MainRepoComponent repoComponent;

    RepoProvider(MainRepoComponent repoComponent) {
      this.repoComponent = repoComponent;
    }

    @Override
    public UserApi get() {
      return Preconditions.checkNotNull(repoComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class BuilderImpl  implements MenuFragmentComponent.Builder {
    private MainRepoComponent repoComponent;

    @Override
    public BuilderImpl repoComponent(MainRepoComponent repoComponent) {
      this.repoComponent = Preconditions.checkNotNull(repoComponent);
      return this;
    }

    @Override
    public MenuFragmentComponent build() {
      Preconditions.checkBuilderRequirement(repoComponent, MainRepoComponent.class);
      return new DaggerMenuComponent(repoComponent);
    }
  }
}
