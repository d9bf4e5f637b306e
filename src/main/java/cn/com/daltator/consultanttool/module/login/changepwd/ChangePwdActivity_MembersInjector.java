/*
 * Fills the injectable members of a ChangePwdActivity from two stored providers through Dagger's
 * MembersInjector interface. Each injectMembers call takes a value from each provider. The
 * ViewModelProvider.Factory goes to BaseActivityMembersInjector first, then the
 * ActivityDependencies go to ActivityMembersInjector.injectImageLoader.
 */
package cn.com.daltator.consultanttool.module.login.changepwd;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityDependencies> activityDependenciesProvider;

  public ChangePwdActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityDependenciesProvider = activityDependenciesProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    return new ChangePwdActivity_MembersInjector(viewModelFactoryProvider, activityDependenciesProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // Both providers are read again on every call, and this class keeps nothing between calls. The
    // activity gets whatever the providers return at that moment.
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ActivityMembersInjector.injectImageLoader(instance, activityDependenciesProvider.get());
  }
}
