/*
 * Declares the typed handle for the activity_main layout. It exposes the drawer, side icon,
 * refresh container and six view stubs as final fields, and holds a MainViewModel slot whose
 * setter a subclass must supply. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.main.MainViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each proxy wraps a ViewStub from the layout, so the stubbed content stays uninflated until a
   * caller expands it through the proxy.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final ViewStubProxy headStub;

  @NonNull
  public final ViewStubProxy loadingStub;

  @NonNull
  public final ViewStubProxy toolbarStub;

  @NonNull
  public final ViewStubProxy refreshMainStub;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The views arrive already located by a subclass; _localFieldCount is the number of observable
   * slots that subclass tracks, passed unchanged to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView sideIcon, SmartRefreshLayout refreshLayout,
      ViewStubProxy emptyStub, ViewStubProxy errorStub, ViewStubProxy headStub,
      ViewStubProxy loadingStub, ViewStubProxy toolbarStub, ViewStubProxy refreshMainStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.sideIcon = sideIcon;
    this.refreshLayout = refreshLayout;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.headStub = headStub;
    this.loadingStub = loadingStub;
    this.toolbarStub = toolbarStub;
    this.refreshMainStub = refreshMainStub;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overloads pass the default component, while the deprecated forms let a
    // caller supply its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, and the caller
    // places the returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityMainBinding, so the view must come from the activity_main
    // layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
