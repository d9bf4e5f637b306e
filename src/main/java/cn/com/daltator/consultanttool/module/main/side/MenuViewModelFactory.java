/*
 * Dagger factory that builds a MenuViewModel around a UserApi: get() pulls the UserApi from the
 * held provider and passes it to newInstance, which constructs the model directly.
 */
package cn.com.daltator.consultanttool.module.main.side;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  private final Provider<UserApi> repositoryProvider;

  public MenuViewModelFactory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MenuViewModelFactory create(Provider<UserApi> repositoryProvider) {
    return new MenuViewModelFactory(repositoryProvider);
  }

  public static MenuViewModel newInstance(UserApi repository) {
    return new MenuViewModel(repository);
  }

  @Override
  public MenuViewModel get() {
    // Each get() asks repositoryProvider again for the UserApi and yields a new MenuViewModel.
    return newInstance(repositoryProvider.get());
  }
}
