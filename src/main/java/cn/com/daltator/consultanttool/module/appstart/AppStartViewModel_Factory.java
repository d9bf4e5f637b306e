/*
 * Builds an AppStartViewModel from a UserApi pulled from the provider on each get call, so each
 * call yields a new view model.
 */
package cn.com.daltator.consultanttool.module.appstart;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartViewModel_Factory implements Factory<AppStartViewModel> {
  private final Provider<UserApi> repoProvider;

  public AppStartViewModel_Factory(Provider<UserApi> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AppStartViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static AppStartViewModel_Factory create(Provider<UserApi> repoProvider) {
    return new AppStartViewModel_Factory(repoProvider);
  }

  /**
   * Direct path for callers that already hold a UserApi, with no provider involved.
   */
  public static AppStartViewModel newInstance(UserApi repo) {
    return new AppStartViewModel(repo);
  }
}
