/*
 * Fills the injectable members of a LoginActivity from two stored providers through Dagger's
 * MembersInjector interface. Each injectMembers call takes a value from each provider. The
 * ViewModelProvider.Factory goes to BaseActivityMembersInjector first, then the
 * ActivityDependencies go to ActivityMembersInjector.injectImageLoader.
 */
package cn.com.daltator.consultanttool.module.login.login;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityDependencies> activityDependenciesProvider;

  public LoginActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityDependenciesProvider = activityDependenciesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> activityDependenciesProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, activityDependenciesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are queried on each call and their results are not kept. Injecting the same
    // activity twice therefore sets whatever the providers return the second time.
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ActivityMembersInjector.injectImageLoader(instance, activityDependenciesProvider.get());
  }
}
