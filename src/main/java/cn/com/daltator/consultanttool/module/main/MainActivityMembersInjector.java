/*
 * Injects a MainActivity's fields from two providers. A ViewModelProvider.Factory goes through
 * BaseActivityMembersInjector.injectViewModelFactory, and an ActivityDependencies goes through
 * ActivityMembersInjector.injectImageLoader. Both providers are held from construction and each is
 * queried once per injectMembers call, so every injection gets whatever the providers return at
 * that moment.
 */
package cn.com.daltator.consultanttool.module.main;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.ActivityMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ActivityDependencies> baseHelper;

  public MainActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    this.viewModelFactory = viewModelFactory;
    this.baseHelper = baseHelper;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    return new MainActivityMembersInjector(viewModelFactory, baseHelper);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Nothing is cached here, so a provider that builds a new value on each get() gives every
    // activity its own factory.
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    ActivityMembersInjector.injectImageLoader(instance, baseHelper.get());
  }
}
