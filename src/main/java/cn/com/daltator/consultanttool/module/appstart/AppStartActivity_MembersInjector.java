/*
 * Fills an AppStartActivity's injected members from two providers: the view model factory goes to
 * the base injector, and the activity dependencies go to the image loader injector. Each
 * injectMembers call asks both providers again, so whether instances are shared depends on the
 * providers.
 */
package cn.com.daltator.consultanttool.module.appstart;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStartActivity_MembersInjector implements MembersInjector<AppStartActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityDependencies> injectorProvider;

  public AppStartActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> injectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<AppStartActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> injectorProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new AppStartActivity_MembersInjector(viewModelFactoryProvider, injectorProvider);
  }

  @Override
  public void injectMembers(AppStartActivity instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ActivityMembersInjector.injectImageLoader(instance, injectorProvider.get());
  }
}
