/*
 * Gives a VerifyPhoneFragment its view-model factory and its ActivityDependencies through the
 * fragment-level static helpers. Both values come from providers stored when the injector is made.
 * The providers are asked again on every injectMembers call, so each injection gets whatever they
 * return then. create is only a static shortcut for the constructor.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.FragmentMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseFragmentMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneFragmentMembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Source of the ActivityDependencies object that FragmentMembersInjector.injectImageLoader
   * receives.
   */
  private final Provider<ActivityDependencies> fragmentInjector;

  public VerifyPhoneFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    this.viewModelFactory = viewModelFactory;
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<VerifyPhoneFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    return new VerifyPhoneFragmentMembersInjector(viewModelFactory, fragmentInjector);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Runs after the view-model factory is set. Each line calls get on its own provider for this
    // injection only.
    FragmentMembersInjector.injectImageLoader(instance, fragmentInjector.get());
  }
}
