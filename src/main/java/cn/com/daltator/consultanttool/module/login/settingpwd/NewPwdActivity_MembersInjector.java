/*
 * Fills the injectable members of a NewPwdActivity from two stored providers through Dagger's
 * MembersInjector interface. Each injectMembers call takes a value from each provider. The
 * ViewModelProvider.Factory goes to BaseActivityMembersInjector first, then the
 * ActivityDependencies go to ActivityMembersInjector.injectImageLoader.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityDependencies> activityDependenciesProvider;

  public NewPwdActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityDependenciesProvider = activityDependenciesProvider;
  }

  public static MembersInjector<NewPwdActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    return new NewPwdActivity_MembersInjector(viewModelFactoryProvider, activityDependenciesProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {
    // Each call reads both providers anew, and this class stores nothing but the two providers.
    // The activity therefore receives what they return at the time of injection.
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ActivityMembersInjector.injectImageLoader(instance, activityDependenciesProvider.get());
  }
}
