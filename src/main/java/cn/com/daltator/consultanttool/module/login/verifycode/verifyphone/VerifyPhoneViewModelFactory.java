/*
 * Makes VerifyPhoneViewModel instances. get takes a UserApi from the stored provider and passes it
 * to newInstance, so each call gives a new view model and none is cached. newInstance builds one
 * from a UserApi the caller already holds.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneViewModelFactory implements Factory<VerifyPhoneViewModel> {
  private final Provider<UserApi> repo;

  public VerifyPhoneViewModelFactory(Provider<UserApi> repo) {
    this.repo = repo;
  }

  public static VerifyPhoneViewModelFactory create(Provider<UserApi> repo) {
    return new VerifyPhoneViewModelFactory(repo);
  }

  public static VerifyPhoneViewModel newInstance(UserApi repo) {
    return new VerifyPhoneViewModel(repo);
  }

  @Override
  public VerifyPhoneViewModel get() {
    return newInstance(repo.get());
  }
}
