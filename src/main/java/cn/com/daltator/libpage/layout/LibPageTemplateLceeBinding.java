package cn.com.daltator.libpage.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.libpage.R;

/**
 * Binding for the loading, content, empty and error template. Each state sits in a ViewStubProxy,
 * and a ViewStub inflates its layout only when it is first inflated or shown. That way only the
 * states actually used create their views.
 */
public abstract class LibPageTemplateLceeBinding extends ViewDataBinding {
@NonNull
  public final ViewStubProxy contentStub;
  @NonNull
  public final ViewStubProxy emptyStub;
  @NonNull
  public final ViewStubProxy errorStub;
  @NonNull
  public final ViewStubProxy loadingStub;

  /**
   * This constructor should be only invoked in subclasses constructor, setup rootView
   */
  protected LibPageTemplateLceeBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy contentStub, ViewStubProxy emptyStub, ViewStubProxy errorStub, ViewStubProxy loadingStub) {
    // localFieldCount is the number of observable fields tracked. LibPageTemplateLceeBindingImpl
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.contentStub = contentStub;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
  }

  /**
   * Bind an existing View to this Binding.
   * Requires a View with a tag of its layout ID.
   * @param root The View that is associated with a Binding class.
   * @return The Binding for the passed in View.
   * @throws IllegalArgumentException when root does not have the layout's tag.
   */
  public static LibPageTemplateLceeBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing View to this Binding.
   * Requires a View with a tag of its layout ID.
   * @param root The View that is associated with a Binding class.
   * @param bindingComponent The DataBindingComponent to use for binding.
   * @return The Binding for the passed in View.
   * @throws IllegalArgumentException when root does not have the layout's tag.
   */
  @Deprecated
  public static LibPageTemplateLceeBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast holds because PageDataBinderMapper returns LibPageTemplateLceeBindingImpl for this
    // layout id. For a root with a different tag, the mapper throws instead.
    return (LibPageTemplateLceeBinding)bind(bindingComponent, root, R.layout.lib_page_page_template_lcee_layout);
  }

  /**
   * Inflates and binds the layout.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The Binding for the layout after inflating it with inflater.
   */
  @NonNull
  public static LibPageTemplateLceeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a bindingComponent instance.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param bindingComponent The DataBindingComponent to use in BindingAdapters.
   * @return The Binding for the layout after inflating it with inflater.
   */
  @Deprecated
  @NonNull
  public static LibPageTemplateLceeBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching. The caller adds the returned root to a
    // container itself.
    return inflateView(inflater, null,false, bindingComponent);
  }

  /**
   * Inflates and binds the layout.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root ViewGroup to attach to. Creates new layout params if attachToRoot is true. Otherwise, uses generateLayoutParams.
   * @param attachToRoot Whether to attach the inflated View to root.
   * @return The Binding for the layout after inflating it with inflater.
   */
  @NonNull
  public static LibPageTemplateLceeBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a bindingComponent instance.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root ViewGroup to attach to. Creates new layout params if attachToRoot is true. Otherwise, uses generateLayoutParams.
   * @param attachToRoot Whether to attach the inflated View to root.
   * @param bindingComponent The DataBindingComponent to use in BindingAdapters.
   * @return The Binding for the layout after inflating it with inflater.
   */
  @Deprecated
  @NonNull
  public static LibPageTemplateLceeBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on the mapper building LibPageTemplateLceeBindingImpl for this layout id.
    // Pointing the layout at another binding class would break it.
    return (LibPageTemplateLceeBinding)inflateInternal(inflater, R.layout.lib_page_page_template_lcee_layout, root, attachToRoot, bindingComponent);
  }
  
}
