/*
 * Binds the fragment_menu layout. Seven views are exposed as final public fields, and two view
 * models are held as bindable fields. The concrete subclass supplies the setters and the code that
 * copies model values into the views. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_menu, and both bind overloads end in the base bind call with that same layout
 * id. The shorter overloads only add the default binding component. Callers get instances through
 * these static factories, since the constructor is protected.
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
import cn.com.daltator.consultanttool.module.main.MainViewModel;
import cn.com.daltator.consultanttool.module.main.side.MenuViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView homeItemText;

  @NonNull
  public final TextView settingsItemText;

  @NonNull
  public final TextView logoutItemText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView mobileNoText;

  /**
   * Protected and written only by the subclass setters, so getMenuViewModel returns whatever was
   * set last, which may be null.
   */
  @Bindable
  protected MenuViewModel menuViewModel;

  @Bindable
  protected MainViewModel mainViewModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells the base class how
   * many observed fields it must keep observers for.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, TextView homeItemText, TextView settingsItemText,
      TextView logoutItemText, TextView realNameText, TextView accountText, TextView mobileNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.homeItemText = homeItemText;
    this.settingsItemText = settingsItemText;
    this.logoutItemText = logoutItemText;
    this.realNameText = realNameText;
    this.accountText = accountText;
    this.mobileNoText = mobileNoText;
  }

  /**
   * Implemented by the subclass, which stores the value, marks its dirty flags and requests a
   * rebind rather than updating views at once.
   */
  public abstract void setMenuViewModel(@Nullable MenuViewModel menuViewModel);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MenuViewModel getMenuViewModel() {
    return menuViewModel;
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  /**
   * The base bind uses the layout id to pick the binding, so the view passed in must have been
   * inflated from fragment_menu.
   */
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
