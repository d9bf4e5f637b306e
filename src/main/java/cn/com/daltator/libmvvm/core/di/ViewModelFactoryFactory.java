/*
 * Dagger factory that wraps a map from ViewModel class to ViewModel provider in a new
 * ViewModelFactory.
 */
package cn.com.daltator.libmvvm.core.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelFactoryFactory(providerMapProvider);
  }

  public static ViewModelFactory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    // Unlike the module-backed factories, this constructs the result directly, so no null check is
    // needed, and every call returns a new ViewModelFactory over the given map.
    return new ViewModelFactory(providerMap);
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory(providerMapProvider.get());
  }
}
