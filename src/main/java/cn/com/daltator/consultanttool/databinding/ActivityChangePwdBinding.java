/*
 * Declares the typed binding for activity_change_pwd. It exposes the old and new password fields,
 * an error text, the cancel and confirm texts, and a bindable ChangePwdViewModel. The view
 * references are set once in the constructor and cannot be reassigned. All inflate overloads
 * resolve to inflateInternal with R.layout.activity_change_pwd. bind resolves through the
 * registered mapper, and for the _0 tag ConsultantToolDataBinderMapper builds
 * ActivityChangePwdBindingImpl.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel simply returns it.
   */
  @Bindable
  protected ChangePwdViewModel viewModel;

  /**
   * The views arrive in the order the subclass maps them. Swapping two arguments of the same type
   * would wire the wrong EditText or TextView without any compile error.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOldPwd, EditText etNewPwd, TextView tvError, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOldPwd = etOldPwd;
    this.etNewPwd = etNewPwd;
    this.tvError = tvError;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable ChangePwdViewModel vm);

  @Nullable
  public ChangePwdViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so that all non-deprecated paths share one inflation
    // call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, so the returned root is detached.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // When ConsultantToolDataBinderMapper resolves it, a missing tag throws RuntimeException, and
    // any tag other than layout/activity_change_pwd_0 throws IllegalArgumentException.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
