/*
 * Injects a MenuFragment's fields from two providers. A ViewModelProvider.Factory goes through
 * BaseFragmentMembersInjector.injectViewModelFactory, and an ActivityDependencies goes through
 * FragmentMembersInjector.injectImageLoader. Each injectMembers call queries both providers once,
 * in that order, so every fragment gets whatever they return at that moment.
 */
package cn.com.daltator.consultanttool.module.main.side;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libconsultanttool.base.FragmentMembersInjector;
import cn.com.daltator.libmvvm.arms.base.BaseFragmentMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragmentMembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ActivityDependencies> baseHelper;

  public MenuFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    this.viewModelFactory = viewModelFactory;
    this.baseHelper = baseHelper;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivityDependencies> baseHelper) {
    return new MenuFragmentMembersInjector(viewModelFactory, baseHelper);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Nothing is cached here, so a provider that builds on each get() gives every fragment its own
    // factory.
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    FragmentMembersInjector.injectImageLoader(instance, baseHelper.get());
  }
}
