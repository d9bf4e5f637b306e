/*
 * Declares the typed handle for the activity_main_refresh layout, whose only exposed view is a
 * RecyclerView, plus a MainViewModel slot set through an abstract setter. All inflate and bind
 * overloads resolve through ViewDataBinding with R.layout.activity_main_refresh. They supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.main.MainViewModel;

public abstract class ActivityMainRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The subclass passes the RecyclerView it found; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMainRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the returned
    // root.
    return ViewDataBinding.<ActivityMainRefreshBinding>inflateInternal(inflater, R.layout.activity_main_refresh, null, false, component);
  }

  @NonNull
  public static ActivityMainRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityMainRefreshBinding>inflateInternal(inflater, R.layout.activity_main_refresh, root, attachToRoot, component);
  }

  public static ActivityMainRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_main_refresh.
    return (ActivityMainRefreshBinding)bind(component, view, R.layout.activity_main_refresh);
  }
}
