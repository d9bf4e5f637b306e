/*
 * Creates ChangePwdViewModel instances for Dagger, each from a UserApi taken from the stored
 * provider.
 */
package cn.com.daltator.consultanttool.module.login.changepwd;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdViewModel_Factory implements Factory<ChangePwdViewModel> {
  private final Provider<UserApi> repositoryProvider;

  public ChangePwdViewModel_Factory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePwdViewModel get() {
    // Every get builds a new view model and asks the provider again. Callers that already hold a
    // UserApi can call newInstance directly.
    return newInstance(repositoryProvider.get());
  }

  public static ChangePwdViewModel_Factory create(Provider<UserApi> repositoryProvider) {
    return new ChangePwdViewModel_Factory(repositoryProvider);
  }

  public static ChangePwdViewModel newInstance(UserApi repository) {
    return new ChangePwdViewModel(repository);
  }
}
