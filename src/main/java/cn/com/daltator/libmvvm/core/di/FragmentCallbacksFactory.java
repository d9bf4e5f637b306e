/*
 * Dagger factory that asks AppModule for the list of FragmentManager fragment lifecycle callbacks
 * and needs no other inputs.
 */
package cn.com.daltator.libmvvm.core.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentCallbacksFactory implements Factory<List<FragmentManager.FragmentLifecycleCallbacks>> {
  private final AppModule module;

  public FragmentCallbacksFactory(AppModule module) {
    this.module = module;
  }

  public static FragmentCallbacksFactory create(AppModule module) {
    return new FragmentCallbacksFactory(module);
  }

  public static List<FragmentManager.FragmentLifecycleCallbacks> provideFragmentCallbacks(
      AppModule module) {
    // Rejects a null list with an exception; an empty list passes, since only the reference is
    // checked.
    return Preconditions.checkNotNull(module.provideFragmentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<FragmentManager.FragmentLifecycleCallbacks> get() {
    // Calls the module afresh each time; caching comes from the DoubleCheck wrapper in
    // AppComponentImpl.
    return provideFragmentCallbacks(module);
  }
}
