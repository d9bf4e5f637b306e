/*
 * Creates LoginViewModel instances for Dagger, each from a UserApi taken from the stored provider.
 */
package cn.com.daltator.consultanttool.module.login.login;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserApi> repositoryProvider;

  public LoginViewModel_Factory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every get returns a new view model from a fresh provider lookup. newInstance serves callers
    // that already hold a UserApi.
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserApi> repositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider);
  }

  public static LoginViewModel newInstance(UserApi repository) {
    return new LoginViewModel(repository);
  }
}
