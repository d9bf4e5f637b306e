/*
 * Dagger members injector that sets the mActivityLifecycle field of an AppDelegate. It keeps a
 * Provider of Application.ActivityLifecycleCallbacks. On each injectMembers call it takes one
 * callbacks object from that provider and assigns it through the static injectActivityLifecycle.
 */
package cn.com.daltator.libmvvm.arms.base.delegate;

import android.app.Application;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class AppDelegateMembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider;

  public AppDelegateMembersInjector(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    this.activityLifecycleCallbacksProvider = activityLifecycleCallbacksProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    return new AppDelegateMembersInjector(activityLifecycleCallbacksProvider);
  }

  /**
   * The ActivityLifecycle name qualifier records which callbacks binding feeds this field;
   * AppComponentImpl calls this static method directly with its own activityLifecycleProvider.
   */
  @Named("ActivityLifecycle")
  @InjectedFieldSignature("cn.com.daltator.libmvvm.arms.base.delegate.AppDelegate.mActivityLifecycle")
  public static void injectActivityLifecycle(AppDelegate instance,
      Application.ActivityLifecycleCallbacks activityLifecycle) {
    instance.mActivityLifecycle = activityLifecycle;
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    injectActivityLifecycle(instance, activityLifecycleCallbacksProvider.get());
  }
}
