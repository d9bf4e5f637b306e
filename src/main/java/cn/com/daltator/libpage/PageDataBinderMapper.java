/*
 * Maps layout resource ids to binding classes for the one bound layout in this module.
 * getDataBinder turns the resource id into a local id through LAYOUT_ID_MAP and checks the root
 * view's tag. When the tag matches, it builds LibPageTemplateLceeBindingImpl. getLayoutId performs
 * the reverse lookup, from tag to resource id. collectDependencies adds the base adapters mapper
 * as a dependency.
 */
package cn.com.daltator.libpage;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.daltator.libpage.layout.LibPageTemplateLceeBindingImpl;

public class PageDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_PAGE_TEMPLATE = 1;
  /**
   * SparseIntArray.get returns 0 for keys it does not hold. For that reason local ids start at 1
   * and callers test for a value above 0.
   */
  private static final android.util.SparseIntArray LAYOUT_ID_MAP = new android.util.SparseIntArray(1);
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(1);
    static {
      LAYOUT_ID_BY_TAG.put("layout/lib_page_page_template_lcee_layout_0", R.layout.lib_page_page_template_lcee_layout);
    }
  }
  private static class BrIdHolder {
    static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(1);
    static {
      BR_ID_TO_NAME.put(0, "_all");
    }
  }
  static {
    LAYOUT_ID_MAP.put(R.layout.lib_page_page_template_lcee_layout, LAYOUT_ID_PAGE_TEMPLATE);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // A layoutId that is not mapped gives 0 here and falls through to null. For the mapped layout,
    // a view without a tag throws RuntimeException, and any tag other than the _0 variant throws
    // IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_PAGE_TEMPLATE: {
          if ("layout/lib_page_page_template_lcee_layout_0".equals(tag)) {
            return new LibPageTemplateLceeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_page_page_template_lcee_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views, only the tag of the first one is checked. No case here builds a
    // binding, so the result is null whenever no exception is raised.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_ID_BY_TAG.get(tag);
    // Unknown tags map to 0. For example, getLayoutId("x") returns 0, while the _0 tag returns
    // R.layout.lib_page_page_template_lcee_layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id returns null.
    String tmpVal = BrIdHolder.BR_ID_TO_NAME.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
