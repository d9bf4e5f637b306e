/*
 * Declares the typed view holder for the phone verification layout: three child views fixed at
 * construction, a bindable view model slot, and static entry points that either inflate the layout
 * or wrap an already inflated view. Every inflate overload ends in inflateInternal with the same
 * layout resource. The single-argument inflate passes null and false for root and attach, and the
 * one-argument bind forwards to the two-argument bind, both with the default component.
 * setViewModel is abstract, so the concrete subclass decides how a new view model leads to a
 * rebind.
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
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.VerifyPhoneViewModel;
import cn.com.daltator.libconsultanttool.widget.ClearEditText;

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final TextView verifyCodeButton;

  @NonNull
  public final TextView helloText;

  @Bindable
  protected VerifyPhoneViewModel mViewModel;

  /**
   * The subclass resolves the views before calling this; the local field count tells the base
   * class how many observable slots it tracks.
   */
  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText phoneEditText, TextView verifyCodeButton, TextView helloText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEditText = phoneEditText;
    this.verifyCodeButton = verifyCodeButton;
    this.helloText = helloText;
  }

  public abstract void setViewModel(@Nullable VerifyPhoneViewModel viewModel);

  @Nullable
  public VerifyPhoneViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root and attach flags go straight to the base inflater; with attachToRoot false the root
    // is only used for layout parameters.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, null, false, bindingComponent);
  }

  public static FragmentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base bind producing a binding for fragment_verify_phone from this
    // view.
    return (FragmentVerifyPhoneBinding)bind(bindingComponent, view, R.layout.fragment_verify_phone);
  }
}
