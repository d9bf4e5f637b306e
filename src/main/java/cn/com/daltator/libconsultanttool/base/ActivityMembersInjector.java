/*
 * Injects a BaseConsultantActivity's dependencies from two providers: injectMembers first passes
 * the view model factory to the base activity injector, then writes the ActivityDependencies
 * object into the activity's imageLoader field. create is the factory entry point, and
 * injectImageLoader can also be called alone to set just that field.
 */
package cn.com.daltator.libconsultanttool.base;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libmvvm.arms.base.BaseActivityMembersInjector;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;
import cn.com.daltator.libpage.page.PageFactory;
import cn.com.daltator.libpage.page.PageInfo;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActivityMembersInjector<IP extends PageInfo,IPC extends PageFactory<IP>> implements MembersInjector<BaseConsultantActivity<IP,IPC>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityDependencies> imageLoaderProvider;

  public ActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Builds a new injector on each call; the type parameters only carry the activity's generic
   * signature through.
   */
  public static <IP extends PageInfo,IPC extends PageFactory<IP>> MembersInjector<BaseConsultantActivity<IP,IPC>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityDependencies> imageLoaderProvider) {
    return new ActivityMembersInjector<IP,IPC>(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseConsultantActivity<IP,IPC> instance) {
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("cn.com.daltator.libconsultanttool.base.BaseConsultantActivity.imageLoader")
  public static <IP extends PageInfo,IPC extends PageFactory<IP>> void injectImageLoader(
      BaseConsultantActivity<IP,IPC> instance, ActivityDependencies imageLoader) {
    // A direct field write, so imageLoader must be reachable from this package rather than
    // private.
    instance.imageLoader = imageLoader;
  }
}
