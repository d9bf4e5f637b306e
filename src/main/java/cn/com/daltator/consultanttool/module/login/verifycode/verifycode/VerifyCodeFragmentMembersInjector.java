/*
 * Gives a VerifyCodeFragment its view-model factory and its ActivityDependencies through the
 * fragment-level static helpers. Both values come from providers stored at construction. The
 * providers are asked again on every injectMembers call, so repeated injections receive whatever
 * the providers return at that moment. create is only a static shortcut for the constructor.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.FragmentMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseFragmentMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragmentMembersInjector implements MembersInjector<VerifyCodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Source of the ActivityDependencies object that is passed to
   * FragmentMembersInjector.injectImageLoader.
   */
  private final Provider<ActivityDependencies> fragmentInjector;

  public VerifyCodeFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    this.viewModelFactory = viewModelFactory;
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    return new VerifyCodeFragmentMembersInjector(viewModelFactory, fragmentInjector);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Runs after the view-model factory is set. The two calls write separate members, and each
    // calls get on its own provider.
    FragmentMembersInjector.injectImageLoader(instance, fragmentInjector.get());
  }
}
