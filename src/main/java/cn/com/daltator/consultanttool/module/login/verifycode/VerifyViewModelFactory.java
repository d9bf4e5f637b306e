/*
 * Makes VerifyViewModel instances. get fetches a UserApi from the provider and passes it to
 * newInstance, so each call builds a new view model. newInstance builds one directly from a
 * UserApi the caller already holds.
 */
package cn.com.daltator.consultanttool.module.login.verifycode;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyViewModelFactory implements Factory<VerifyViewModel> {
  private final Provider<UserApi> repo;

  public VerifyViewModelFactory(Provider<UserApi> repo) {
    this.repo = repo;
  }

  public static VerifyViewModelFactory create(Provider<UserApi> repo) {
    return new VerifyViewModelFactory(repo);
  }

  public static VerifyViewModel newInstance(UserApi repo) {
    return new VerifyViewModel(repo);
  }

  @Override
  public VerifyViewModel get() {
    return newInstance(repo.get());
  }
}
