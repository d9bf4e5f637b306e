/*
 * Concrete binding for activity_appstart. The constructor maps the layout's two views, clears
 * their tags and marks all bindings dirty. When executeBindings later runs, it takes and resets
 * mDirtyFlags under the lock. If bit 0x2 is set, it calls setRoundedGradientBackground on the
 * rounded image with the dp_12 dimension as its first number. The view model is only stored: no
 * dirty bit tracks it and no binding reads it.
 */
package cn.com.daltator.consultanttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.appstart.AppStartViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityAppstartBindingImpl extends ActivityAppstartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds views only by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RoundedImageView roundedImage;

    public ActivityAppstartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views mapped: index 0 is the root layout and index 1 is the rounded
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAppstartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // Each mapped view's tag is cleared after mapping, and setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.roundedImage = (RoundedImageView) bindings[1];
        this.roundedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses. Setting it here replaces the all-ones
                // starting value of mDirtyFlags when the constructor calls this method.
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

    /**
     * Any id other than 8 returns false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of "vm"
        if (8 == variableId) {
            setViewModel((AppStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppStartViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * The local field count is 0, so no observable field is registered and no field change asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under one lock means a concurrent invalidateAll is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            cn.com.daltator.libconsultanttool.binding.ViewBindingAdapters.setRoundedGradientBackground(this.roundedImage, this.roundedImage.getResources().getDimension(R.dimen.dp_12), 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f,0 ,null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
