/*
 * Builds a VerifyCodeFragment's dependencies from a parent MainRepoComponent. The builder requires
 * the parent. The constructor chains a provider from the parent's userApi into
 * VerifyCodeViewModelFactory. inject gives the fragment a ViewModelFactory over that chain, plus
 * the parent's ActivityDependencies. Nothing is cached: each view model creation fetches UserApi
 * from the parent again, and each inject builds a new factory. initialize runs inside the private
 * constructor, so viewModelProvider is always set before inject can read it.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode.component;

import androidx.lifecycle.ViewModel;

import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeFragment;
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel;
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModelFactory;
import cn.com.daltator.consultanttool.repo.MainRepoComponent;
import cn.com.daltator.consultanttool.repo.auth.UserApi;
import cn.com.daltator.libconsultanttool.base.FragmentMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseFragmentMembersInjector;
import cn.com.daltator.libmvvm.core.di.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerVerifyCodeComponent implements VerifyCodeComponent {
  private Provider<UserApi> repoProvider;

  /**
   * Does not cache; every get builds a new VerifyCodeViewModel from a newly fetched UserApi.
   */
  private Provider<VerifyCodeViewModel> viewModelProvider;

  private final MainRepoComponent repoComponent;

  private DaggerVerifyCodeComponent(MainRepoComponent repoComponent) {
    this.repoComponent = repoComponent;
    initialize(repoComponent);
  }

  public static VerifyCodeComponent.Builder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(createViewModelMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
    // The raw Provider cast is needed because generics are invariant:
    // Provider<VerifyCodeViewModel> cannot otherwise be stored as Provider<ViewModel>.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(VerifyCodeViewModel.class, (Provider) viewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainRepoComponent repoComponent) {
    // Set before the factory below is created, which keeps this provider and calls it on every
    // get.
    this.repoProvider = new RepoProvider(repoComponent);
    this.viewModelProvider = VerifyCodeViewModelFactory.create(repoProvider);
  }

  @Override
  public void inject(VerifyCodeFragment fragment) {
    injectFragment(fragment);
  }

  private VerifyCodeFragment injectFragment(VerifyCodeFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // If the parent returns a null ActivityDependencies, this throws NullPointerException with
    // this message, so the fragment never gets null.
    FragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(repoComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class ComponentBuilder implements VerifyCodeComponent.Builder {
    private MainRepoComponent repoComponent;

    @Override
    public ComponentBuilder mainRepoComponent(MainRepoComponent repoComponent) {
      // A null parent fails here with NullPointerException instead of at build time.
      this.repoComponent = Preconditions.checkNotNull(repoComponent);
      return this;
    }

    @Override
    public VerifyCodeComponent build() {
      // Throws IllegalStateException when mainRepoComponent was never called, so a built component
      // always has a parent.
      Preconditions.checkBuilderRequirement(repoComponent, MainRepoComponent.class);
      return new DaggerVerifyCodeComponent(repoComponent);
    }
  }

  private static class RepoProvider implements Provider<UserApi> {
    private final MainRepoComponent component;

    RepoProvider(MainRepoComponent component) {
      this.component = component;
    }

    @Override
    public UserApi get() {
      // Asks the parent for UserApi on each get and rejects null.
      return Preconditions.checkNotNull(component.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
