/*
 * Gives typed access to the download dialog layout: two plain views, a ProgressBar and two
 * TextViews, none of them bound to variables. The bind and inflate overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated variants, which cast
 * the result of the layout-id based lookup.
 */
package cn.com.daltator.libconsultanttool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.libconsultanttool.R;

public abstract class DialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView confirmTxt;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final View topLine;

  /**
   * Parameter order differs from field order (progress bar, confirm text, time text, bottom line,
   * top line), and the subclass passes its mapped views in exactly this order.
   */
  protected DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressUpdate, TextView confirmTxt, TextView timeTxt, View bottomLine,
      View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressUpdate = progressUpdate;
    this.confirmTxt = confirmTxt;
    this.timeTxt = timeTxt;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  public static DialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the download dialog's layout tag; the layout id decides which binding
    // class is built.
    return (DialogDownloadBinding)bind(component, view, R.layout.lib_consultant_tool_dialog_download);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDownloadBinding)inflateInternal(inflater, R.layout.lib_consultant_tool_dialog_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return (DialogDownloadBinding)inflateInternal(inflater, R.layout.lib_consultant_tool_dialog_download, null, false, component);
  }
}
