/*
 * Maps this module's nine data-binding layouts to their binding classes, and back again. A layout
 * resource id first becomes a local number 1–9 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag,
 * which must read "layout/<name>_0", then picks and checks the binding to build. getLayoutId goes
 * the other way, from tag to resource id, and convertBrIdToString turns a variable id into its
 * name. Any layout id outside the nine gives null here, and collectDependencies lists five more
 * mappers from other packages.
 */
package cn.com.daltator.consultanttool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.databinding.ActivityAppstartBindingImpl;
import cn.com.daltator.consultanttool.databinding.ActivityChangePwdBindingImpl;
import cn.com.daltator.consultanttool.databinding.ActivityLoginBindingImpl;
import cn.com.daltator.consultanttool.databinding.ActivityMainBindingImpl;
import cn.com.daltator.consultanttool.databinding.ActivityMainRefreshBindingImpl;
import cn.com.daltator.consultanttool.databinding.ActivityNewPwdBindingImpl;
import cn.com.daltator.consultanttool.databinding.FragmentMenuBindingImpl;
import cn.com.daltator.consultanttool.databinding.FragmentVerifyCodeBindingImpl;
import cn.com.daltator.consultanttool.databinding.FragmentVerifyPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultantToolDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of these layouts". The switch in getDataBinder depends on these exact values.
   */
  private static final int LAYOUT_APPSTART = 1;

  private static final int LAYOUT_CHANGE_PWD = 2;

  private static final int LAYOUT_LOGIN = 3;

  private static final int LAYOUT_MAIN = 4;

  private static final int LAYOUT_MAINREFRESH = 5;

  private static final int LAYOUT_NEWPWD = 6;

  private static final int LAYOUT_MENU = 7;

  private static final int LAYOUT_VERIFYCODE = 8;

  private static final int LAYOUT_VERIFYPHONE = 9;

  /**
   * Keyed by R.layout id and valued by the local numbers above. It is filled once in the static
   * block and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appstart, LAYOUT_APPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_CHANGE_PWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_refresh, LAYOUT_MAINREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pwd, LAYOUT_NEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_code, LAYOUT_VERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_VERIFYPHONE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, sized for the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.daltator.lib_refresh.LibRefreshDataBinderMapper());
    result.add(new cn.com.daltator.libconsultanttool.ConsultantToolDataBinderMapper());
    result.add(new cn.com.daltator.libpage.PageDataBinderMapper());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 3 (LAYOUT_LOGIN), while a layout not registered above
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout needs its root tag to choose a variant, so a missing tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPSTART: {
          // Only the tag with the _0 suffix is accepted; any other tag on this layout throws
          // IllegalArgumentException.
          if ("layout/activity_appstart_0".equals(tag)) {
            return new ActivityAppstartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appstart is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGE_PWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINREFRESH: {
          if ("layout/activity_main_refresh_0".equals(tag)) {
            return new ActivityMainRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPWD: {
          if ("layout/activity_new_pwd_0".equals(tag)) {
            return new ActivityNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYCODE: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new FragmentVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYPHONE: {
          if ("layout/fragment_verify_phone_0".equals(tag)) {
            return new FragmentVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this class does not register.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup builds its map. The match must be exact, e.g.
    // "layout/activity_main_0" gives R.layout.activity_main.
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout the first view must carry a tag. Since no case builds a binding from
    // several views, every path that does not throw ends in null.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0–8 are listed, and any other id gives null from SparseArray.get. Id 8, "vm", is the id
    // ActivityAppstartBindingImpl.setVariable checks.
    String tmpVal = BrIdLookup.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString first reads it.
   */
  private static class BrIdLookup {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(9);
    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "avm");
      BR_ID_NAMES.put(2, "cancelTxt");
      BR_ID_NAMES.put(3, "confirmTxt");
      BR_ID_NAMES.put(4, "content");
      BR_ID_NAMES.put(5, "item");
      BR_ID_NAMES.put(6, "letterSpacing");
      BR_ID_NAMES.put(7, "title");
      BR_ID_NAMES.put(8, "vm");
    }
  }

  /**
   * Each key here is also a tag string checked in getDataBinder, so the two sets of strings must
   * stay identical.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(9);
    static {
      LAYOUT_IDS_BY_NAME.put("layout/activity_appstart_0", R.layout.activity_appstart);
      LAYOUT_IDS_BY_NAME.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      LAYOUT_IDS_BY_NAME.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_IDS_BY_NAME.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_IDS_BY_NAME.put("layout/activity_main_refresh_0", R.layout.activity_main_refresh);
      LAYOUT_IDS_BY_NAME.put("layout/activity_new_pwd_0", R.layout.activity_new_pwd);
      LAYOUT_IDS_BY_NAME.put("layout/fragment_menu_0", R.layout.fragment_menu);
      LAYOUT_IDS_BY_NAME.put("layout/fragment_verify_code_0", R.layout.fragment_verify_code);
      LAYOUT_IDS_BY_NAME.put("layout/fragment_verify_phone_0", R.layout.fragment_verify_phone);
    }
  }
}
