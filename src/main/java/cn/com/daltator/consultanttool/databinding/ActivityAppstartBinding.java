/*
 * Declares the typed binding for activity_appstart: the root ConstraintLayout plus a bindable
 * AppStartViewModel slot. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_appstart. bind resolves through the registered mapper using the view's tag,
 * and for the _0 tag ConsultantToolDataBinderMapper builds ActivityAppstartBindingImpl. The
 * subclass supplies setViewModel.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.appstart.AppStartViewModel;

public abstract class ActivityAppstartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds whatever the subclass's setViewModel last stored; getViewModel returns null until then.
   */
  @Bindable
  protected AppStartViewModel viewModel;

  protected ActivityAppstartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable AppStartViewModel vm);

  @Nullable
  public AppStartViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAppstartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so that all non-deprecated paths share one inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppstartBinding>inflateInternal(inflater, R.layout.activity_appstart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ActivityAppstartBinding>inflateInternal(inflater, R.layout.activity_appstart, null, false, component);
  }

  public static ActivityAppstartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppstartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be an inflated activity_appstart carrying its layout tag, and the cast
    // assumes the mapper returned this layout's binding type.
    return (ActivityAppstartBinding)bind(component, view, R.layout.activity_appstart);
  }
}
