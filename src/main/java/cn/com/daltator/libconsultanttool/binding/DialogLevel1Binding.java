/*
 * Gives typed access to the level-1 dialog layout: one TextView and a bindable text string that
 * subclasses push into it. getText returns the last value stored, and setText is left abstract so
 * the implementation can mark it dirty and schedule a rebind. The static bind and inflate
 * overloads without a component use DataBindingUtil's default component.
 */
package cn.com.daltator.libconsultanttool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.libconsultanttool.R;

public abstract class DialogLevel1Binding extends ViewDataBinding {
  /**
   * Null until setText runs; read by getText and by the subclass when bindings execute.
   */
  @Bindable
  protected String text;

  @NonNull
  public final TextView textView;

  protected DialogLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static DialogLevel1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLevel1Binding bind(@NonNull View view, @Nullable Object component) {
    // Requires the view to carry the level1 layout tag; the layout id selects the binding class.
    return (DialogLevel1Binding)bind(component, view, R.layout.lib_consultant_tool_dialog_level1);
  }

  @NonNull
  public static DialogLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLevel1Binding)inflateInternal(inflater, R.layout.lib_consultant_tool_dialog_level1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (DialogLevel1Binding)inflateInternal(inflater, R.layout.lib_consultant_tool_dialog_level1, null, false, component);
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind instead of updating
   * the view at once.
   */
  public abstract void setText(@Nullable String text);
}
