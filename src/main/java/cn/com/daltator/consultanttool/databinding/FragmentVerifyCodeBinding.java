/*
 * Binds the fragment_verify_code layout. Three views are exposed as public fields, and two view
 * models are held as bindable fields whose setters the concrete subclass implements. The inflate
 * and bind factories all route through inflateInternal or the base bind with
 * R.layout.fragment_verify_code. The shorter overloads add only the default binding component.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel;
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel;
import cn.com.daltator.consultanttool.widget.VerifyCodeView;

public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView helloText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Written by the subclass setter; getVerifyViewModel returns the last value set, which may be
   * null.
   */
  @Bindable
  protected VerifyViewModel verifyViewModel;

  /**
   * Written by the subclass setter; getVerifyCodeViewModel returns the last value set, which may
   * be null.
   */
  @Bindable
  protected VerifyCodeViewModel verifyCodeViewModel;

  /**
   * The subclass passes views it has already located; _localFieldCount sizes the base class's
   * observer slots.
   */
  protected FragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helloText, TextView hintText, VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helloText = helloText;
    this.hintText = hintText;
    this.verifyCodeView = verifyCodeView;
  }

  public abstract void setVerifyViewModel(@Nullable VerifyViewModel verifyViewModel);

  public abstract void setVerifyCodeViewModel(@Nullable VerifyCodeViewModel verifyCodeViewModel);

  @Nullable
  public VerifyViewModel getVerifyViewModel() {
    return verifyViewModel;
  }

  @Nullable
  public VerifyCodeViewModel getVerifyCodeViewModel() {
    return verifyCodeViewModel;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_verify_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_verify_code, null, false, component);
  }

  /**
   * The view must come from fragment_verify_code, because the base bind selects the binding by
   * that layout id.
   */
  public static FragmentVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVerifyCodeBinding)bind(component, view, R.layout.fragment_verify_code);
  }
}
