/*
 * Declares typed handles for the login layout's views and its bindable LoginViewModel, plus static
 * factories that inflate or attach a binding for R.layout.activity_login. Each factory goes
 * through ViewDataBinding, which creates the concrete binding for that layout, and casts the
 * result to this type. setViewModel is left abstract for that concrete class.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel;
import cn.com.daltator.libconsultanttool.widget.ClearEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText accountEdit;
    @NonNull
    public final EditText pwdEdit;
    @NonNull
    public final ImageView topBgImage;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView helloText;
    /**
     * This field is written by the concrete class's setViewModel. getViewModel returns it as is,
     * which is null until a view model is set.
     */
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * _localFieldCount is the number of LiveData slots the concrete class observes. The view
     * arguments arrive already cast from its bindings array.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText accountEdit, EditText pwdEdit, ImageView topBgImage, TextView loginButton, TextView helloText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.pwdEdit = pwdEdit;
        this.topBgImage = topBgImage;
        this.loginButton = loginButton;
        this.helloText = helloText;
    }

    /**
     * Attaches to a view already inflated from activity_login; the cast assumes that layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bindComponent(@NonNull View view,
                                                     @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
