/*
 * Dagger factory that builds a MainViewModel around a UserApi: get() pulls the UserApi from the
 * held provider and passes it to newInstance, which constructs the model directly.
 */
package cn.com.daltator.consultanttool.module.main;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<UserApi> repositoryProvider;

  public MainViewModelFactory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MainViewModelFactory create(Provider<UserApi> repositoryProvider) {
    return new MainViewModelFactory(repositoryProvider);
  }

  public static MainViewModel newInstance(UserApi repository) {
    return new MainViewModel(repository);
  }

  @Override
  public MainViewModel get() {
    // There is no caching here, so every get() asks the provider again and yields a new
    // MainViewModel.
    return newInstance(repositoryProvider.get());
  }
}
