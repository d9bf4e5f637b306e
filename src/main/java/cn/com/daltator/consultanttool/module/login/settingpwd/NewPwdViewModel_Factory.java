/*
 * Creates NewPwdViewModel instances for Dagger, each from a UserApi taken from the stored
 * provider.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPwdViewModel_Factory implements Factory<NewPwdViewModel> {
  private final Provider<UserApi> repositoryProvider;

  public NewPwdViewModel_Factory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewPwdViewModel get() {
    // Every get yields a new view model after a fresh provider lookup. newInstance is the path for
    // callers holding a UserApi already.
    return newInstance(repositoryProvider.get());
  }

  public static NewPwdViewModel_Factory create(Provider<UserApi> repositoryProvider) {
    return new NewPwdViewModel_Factory(repositoryProvider);
  }

  public static NewPwdViewModel newInstance(UserApi repository) {
    return new NewPwdViewModel(repository);
  }
}
