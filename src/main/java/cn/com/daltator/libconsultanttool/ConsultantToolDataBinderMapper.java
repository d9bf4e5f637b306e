/*
 * Routes layout ids and view tags to the binding classes of this module's five layouts. Each
 * layout resource id maps through kindByLayoutId to a small kind number, and getDataBinder
 * switches on that kind, checks the root view's tag and builds the matching binding. getLayoutId
 * runs the other way, from a tag string to a layout id, and convertBrIdToString turns a variable
 * id into its name. collectDependencies lists the mappers of other libraries whose layouts the
 * data binding framework must also resolve.
 */
package cn.com.daltator.libconsultanttool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.libconsultanttool.binding.ActivityBigImageShowBindingImpl;
import cn.com.daltator.libconsultanttool.binding.DialogDownloadBindingImpl;
import cn.com.daltator.libconsultanttool.binding.DialogLevel1BindingImpl;
import cn.com.daltator.libconsultanttool.binding.DialogLevel2Binding;
import cn.com.daltator.libconsultanttool.binding.DialogLevel3Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultantToolDataBinderMapper extends DataBinderMapper {
  /**
   * Kind numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int layoutKindBigImageShow = 1;

  private static final int layoutKindDialogDownload = 2;

  private static final int layoutKindDialogLevel1 = 3;

  private static final int layoutKindDialogLevel2 = 4;

  private static final int layoutKindDialogLevel3 = 5;

  private static final SparseIntArray kindByLayoutId = new SparseIntArray(5);

  static {
    ConsultantToolDataBinderMapper.kindByLayoutId.put(R.layout.lib_consultant_tool_activity_big_image_show, layoutKindBigImageShow);
    ConsultantToolDataBinderMapper.kindByLayoutId.put(R.layout.lib_consultant_tool_dialog_download, layoutKindDialogDownload);
    ConsultantToolDataBinderMapper.kindByLayoutId.put(R.layout.lib_consultant_tool_dialog_level1, layoutKindDialogLevel1);
    ConsultantToolDataBinderMapper.kindByLayoutId.put(R.layout.lib_consultant_tool_dialog_level2, layoutKindDialogLevel2);
    ConsultantToolDataBinderMapper.kindByLayoutId.put(R.layout.lib_consultant_tool_dialog_level3, layoutKindDialogLevel3);
  }

  /**
   * Returns four mappers from other libraries so bindings for their layouts resolve too; a new
   * list and new mapper instances are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.daltator.lib_refresh.LibRefreshDataBinderMapper());
    result.add(new cn.com.daltator.libpage.PageDataBinderMapper());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here and falls through to return null, for example a layout
    // handled by one of the dependency mappers.
    int localizedLayoutId = ConsultantToolDataBinderMapper.kindByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a bound layout must carry a tag naming its layout; without one the view cannot
      // be matched and the call throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutKindBigImageShow: {
          // Only the exact tag with the _0 suffix is accepted; any other tag on a known layout
          // throws IllegalArgumentException rather than returning null.
          if ("layout/lib_consultant_tool_activity_big_image_show_0".equals(tag)) {
            return new ActivityBigImageShowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_consultant_tool_activity_big_image_show is invalid. Received: " + tag);
        }
        case  layoutKindDialogDownload: {
          if ("layout/lib_consultant_tool_dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_consultant_tool_dialog_download is invalid. Received: " + tag);
        }
        case  layoutKindDialogLevel1: {
          if ("layout/lib_consultant_tool_dialog_level1_0".equals(tag)) {
            return new DialogLevel1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_consultant_tool_dialog_level1 is invalid. Received: " + tag);
        }
        case  layoutKindDialogLevel2: {
          if ("layout/lib_consultant_tool_dialog_level2_0".equals(tag)) {
            return new DialogLevel2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_consultant_tool_dialog_level2 is invalid. Received: " + tag);
        }
        case  layoutKindDialogLevel3: {
          if ("layout/lib_consultant_tool_dialog_level3_0".equals(tag)) {
            return new DialogLevel3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_consultant_tool_dialog_level3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unregistered tag; for example
    // "layout/lib_consultant_tool_dialog_level2_0" gives the level2 layout id and any other string
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7, so callers get null for unknown ids.
    String tmpVal = ConsultantToolDataBinderMapper.BrNameMap.names.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = ConsultantToolDataBinderMapper.kindByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names keyed by the same ints as BindingVariableIds, with 0 stored as "_all" rather than "all".
   */
  private static class BrNameMap {
    static final SparseArray<String> names = new SparseArray<String>(8);

    static {
      ConsultantToolDataBinderMapper.BrNameMap.names.put(0, "_all");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(1, "cancelTxt");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(2, "confirmTxt");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(3, "content");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(4, "item");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(5, "letterSpacing");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(6, "title");
      ConsultantToolDataBinderMapper.BrNameMap.names.put(7, "vm");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder, mapping each accepted tag string back to
   * its layout resource id; as a separate nested class it is loaded only on first use in
   * getLayoutId.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(5);

    static {
      ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.put("layout/lib_consultant_tool_activity_big_image_show_0", R.layout.lib_consultant_tool_activity_big_image_show);
      ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.put("layout/lib_consultant_tool_dialog_download_0", R.layout.lib_consultant_tool_dialog_download);
      ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.put("layout/lib_consultant_tool_dialog_level1_0", R.layout.lib_consultant_tool_dialog_level1);
      ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.put("layout/lib_consultant_tool_dialog_level2_0", R.layout.lib_consultant_tool_dialog_level2);
      ConsultantToolDataBinderMapper.LayoutTagMap.idByTag.put("layout/lib_consultant_tool_dialog_level3_0", R.layout.lib_consultant_tool_dialog_level3);
    }
  }
}
