/*
 * Gives typed access to the big image layout, exposing its ViewPager, plus static bind and inflate
 * entry points. Every overload without a component supplies DataBindingUtil's default component
 * and delegates to the deprecated overload that takes one, which casts the result of the layout-id
 * based bind or inflateInternal call.
 */
package cn.com.daltator.libconsultanttool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.daltator.libconsultanttool.R;

public abstract class ActivityBigImageShowBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityBigImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public static ActivityBigImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImageShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the view must carry that layout's tag or the
    // lookup throws.
    return (ActivityBigImageShowBinding)bind(component, view, R.layout.lib_consultant_tool_activity_big_image_show);
  }

  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBigImageShowBinding)inflateInternal(inflater, R.layout.lib_consultant_tool_activity_big_image_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return (ActivityBigImageShowBinding)inflateInternal(inflater, R.layout.lib_consultant_tool_activity_big_image_show, null, false, component);
  }
}
