package cn.com.daltator.consultanttool.module.main;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.di.module.activity.ActivityDependencies;

import d.g;

import javax.inject.Provider;

/**
 * Fills MainActivity's fields from two providers; each injectMembers call reads both providers
 * again instead of keeping earlier values.
 */
public final class MainActivityMembersInjector implements g<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ActivityDependencies> baseHelper;

  public MainActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    this.viewModelFactory = viewModelFactory;
    this.baseHelper = baseHelper;
  }

  public static g<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    return new MainActivityMembersInjector(viewModelFactory, baseHelper);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The view model factory is set before the image loader.
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    ActivityMembersInjector.injectImageLoader(instance, baseHelper.get());
  }
}
