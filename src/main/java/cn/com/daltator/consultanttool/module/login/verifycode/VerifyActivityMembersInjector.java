/*
 * Gives a VerifyActivity its view-model factory and its ActivityDependencies by passing each to a
 * static helper. Both values come from providers stored at construction. The providers are asked
 * again on every injectMembers call, so the activity gets whatever they return at that moment.
 * create is only a static shortcut for the constructor.
 */
package cn.com.daltator.consultanttool.module.login.verifycode;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivityMembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Source of the ActivityDependencies object that is handed to
   * ActivityMembersInjector.injectImageLoader.
   */
  private final Provider<ActivityDependencies> fragmentInjector;

  public VerifyActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    this.viewModelFactory = viewModelFactory;
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> fragmentInjector) {
    return new VerifyActivityMembersInjector(viewModelFactory, fragmentInjector);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Both get calls run on every injection, so injecting twice may supply different objects if
    // the providers do not cache.
    ActivityMembersInjector.injectImageLoader(instance, fragmentInjector.get());
  }
}
