/*
 * Binds the LCEE template, a root FrameLayout that holds four ViewStubs for the loading, content,
 * empty and error states. The constructor finds the views through mapBindings and sViewsWithIds,
 * wraps each stub in a ViewStubProxy and links each proxy back to this binding. executeBindings
 * then only forwards to the stubs that already carry their own binding. The binding has no
 * variables or observed fields, so the dirty flag is its only state, and each access to it is
 * guarded by synchronized(this).
 */
package cn.com.daltator.libpage.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.libpage.R;

public class LibPageTemplateLceeBindingImpl extends LibPageTemplateLceeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is the root, which is why mapBindings is
        // asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_page_page_template_stub_loading, 1);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_content, 2);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_empty, 3);
        sViewsWithIds.put(R.id.lib_page_page_template_stub_error, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LibPageTemplateLceeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibPageTemplateLceeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its stubs in the order content, empty, error, loading. That order is
        // why slots 2, 3, 4 and 1 are passed here instead of 1 to 4.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        this.contentStub.setContainingBinding(this);
        this.emptyStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        this.loadingStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag used for the mapper lookup is cleared from the FrameLayout. setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single invalidate bit. hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (contentStub.getBinding() != null) {
            executeBindingsOn(contentStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if (loadingStub.getBinding() != null) {
            executeBindingsOn(loadingStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
