/*
 * Makes VerifyCodeViewModel instances. get takes a UserApi from the stored provider and passes it
 * to newInstance, so each call gives a new view model and none is cached. newInstance builds one
 * from a UserApi the caller supplies.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeViewModelFactory implements Factory<VerifyCodeViewModel> {
  private final Provider<UserApi> repo;

  public VerifyCodeViewModelFactory(Provider<UserApi> repo) {
    this.repo = repo;
  }

  public static VerifyCodeViewModelFactory create(Provider<UserApi> repo) {
    return new VerifyCodeViewModelFactory(repo);
  }

  public static VerifyCodeViewModel newInstance(UserApi repo) {
    return new VerifyCodeViewModel(repo);
  }

  @Override
  public VerifyCodeViewModel get() {
    return newInstance(repo.get());
  }
}
