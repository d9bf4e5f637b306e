/*
 * Declares the typed handle for the activity_new_pwd layout: two text inputs, a submit button and
 * two text views, plus a NewPwdViewModel slot that a subclass sets through an abstract setter.
 * Every inflate and bind overload funnels into ViewDataBinding with R.layout.activity_new_pwd.
 * They substitute DataBindingUtil.getDefaultComponent() when no component is passed.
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
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdViewModel;
import cn.com.daltator.libconsultanttool.widget.ClearEditText;

public abstract class ActivityNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText passwordInput;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final TextView successTipsText;

  @Bindable
  protected NewPwdViewModel mNewPwdViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots tracked, passed unchanged to ViewDataBinding.
   */
  protected ActivityNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText passwordInput, EditText confirmInput, TextView submitButton, TextView helloText,
      TextView successTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.submitButton = submitButton;
    this.helloText = helloText;
    this.successTipsText = successTipsText;
  }

  public abstract void setNewPwdViewModel(@Nullable NewPwdViewModel newPwdViewModel);

  @Nullable
  public NewPwdViewModel getNewPwdViewModel() {
    return mNewPwdViewModel;
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root.
    return ViewDataBinding.<ActivityNewPwdBinding>inflateInternal(inflater, R.layout.activity_new_pwd, null, false, component);
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityNewPwdBinding>inflateInternal(inflater, R.layout.activity_new_pwd, root, attachToRoot, component);
  }

  public static ActivityNewPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_new_pwd.
    return (ActivityNewPwdBinding)bind(component, view, R.layout.activity_new_pwd);
  }
}
