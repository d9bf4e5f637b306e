/*
 * Dagger members injector that fills the viewModelFactory field of a BaseFragment. A Provider of
 * ViewModelProvider.Factory is held from construction; each injectMembers call fetches one factory
 * from it and passes it to the static injectViewModelFactory, which writes the field. Callers that
 * already hold a factory can use the static method on its own.
 */
package cn.com.daltator.libmvvm.arms.base;

import androidx.lifecycle.ViewModelProvider;

import cn.com.daltator.libpage.page.PageFactory;
import cn.com.daltator.libpage.page.PageInfo;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<IP extends PageInfo, IPC extends PageFactory<IP>> implements MembersInjector<BaseFragment<IP, IPC>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <IP extends PageInfo, IPC extends PageFactory<IP>> MembersInjector<BaseFragment<IP, IPC>> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragmentMembersInjector<IP, IPC>(viewModelFactoryProvider);
  }

  @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.base.BaseFragment.viewModelFactory")
  public static <IP extends PageInfo, IPC extends PageFactory<IP>> void injectViewModelFactory(
      BaseFragment<IP, IPC> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseFragment<IP, IPC> instance) {
    // The provider is queried on every injection, so whether fragments share one factory depends
    // on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
