/*
 * Binds activity_main. On construction it maps the view tree into a ten-slot array, hands the
 * slots to the base-class fields, and links each stub proxy back to this binding. The layout has
 * no expressions of its own, so executeBindings only clears the dirty flags. It then re-executes
 * the binding of any stub whose layout has been inflated and carries a binding. The view model is
 * stored but never read here.
 */
package cn.com.daltator.consultanttool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.main.MainViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the ids fill 1 to 9
        // and mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_page_page_template_stub_toolbar, 1);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_head, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.iv_side_icon, 4);
        sViewsWithIds.put(R.id.lib_page_page_template_content_view, 5);
        sViewsWithIds.put(R.id.page_stub_refresh_main_layout, 6);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_loading, 7);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_empty, 8);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_error, 9);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because nothing in this layout is observed. The stub arguments
        // follow the id table, not slot order: emptyStub takes slot 8 and toolbarStub slot 1.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[3]
            , (ImageView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[9])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        // Linking each proxy to this binding lets a stub inflated later attach its own binding
        // under this one, which is how executeBindings reaches it through getBinding().
        this.emptyStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        this.headStub.setContainingBinding(this);
        this.loadingStub.setContainingBinding(this);
        this.toolbarStub.setContainingBinding(this);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag below then tags
        // the root with this binding.
        this.mRootLayout.setTag(null);
        this.refreshMainStub.setContainingBinding(this);
        // Tagging the root with this binding lets a later bind on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding uses. Any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 8 is the id of the layout's view model variable
        if (8 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with a local field count of zero no observable is registered to
        // report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the stub bindings run, so an
            // invalidation arriving during the loop sets them again.
            mDirtyFlags = 0;
        }
        // getBinding() is null while a stub is uninflated or its layout has no binding, so such
        // stubs are skipped.
        if ((emptyStub.getBinding()) != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
        if ((errorStub.getBinding()) != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if ((headStub.getBinding()) != null) {
            executeBindingsOn(headStub.getBinding());
        }
        if ((loadingStub.getBinding()) != null) {
            executeBindingsOn(loadingStub.getBinding());
        }
        if ((toolbarStub.getBinding()) != null) {
            executeBindingsOn(toolbarStub.getBinding());
        }
        if ((refreshMainStub.getBinding()) != null) {
            executeBindingsOn(refreshMainStub.getBinding());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
