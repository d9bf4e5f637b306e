/*
 * Dagger factory that wraps the UserApi obtained from its provider in a new RepositoryImpl on
 * every get() call.
 */
package cn.com.daltator.consultanttool.repo;

import cn.com.daltator.consultanttool.repo.auth.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoSourceFactory implements Factory<RepositoryImpl> {
  private final Provider<UserApi> repoProvider;

  public RepoSourceFactory(Provider<UserApi> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static RepoSourceFactory create(Provider<UserApi> repoProvider) {
    return new RepoSourceFactory(repoProvider);
  }

  public static RepositoryImpl newInstance(UserApi userApi) {
    return new RepositoryImpl(userApi);
  }

  @Override
  public RepositoryImpl get() {
    // Calls repoProvider.get() each time; in DaggerMainRepoComponent that provider is a
    // DoubleCheck, so repeated calls share one UserApi.
    return newInstance(repoProvider.get());
  }
}
