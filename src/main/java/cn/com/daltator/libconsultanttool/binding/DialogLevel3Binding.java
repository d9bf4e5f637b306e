/*
 * Ties the dialog's four TextViews to five variables. Each setter stores its value and marks the
 * binding dirty, which schedules a rebind. executeBindings then pushes all values to the views at
 * once, and executePendingBindings forces that to happen immediately. One dirty bit stands for
 * every variable, so any change redraws all four views.
 */
package cn.com.daltator.libconsultanttool.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.libconsultanttool.BindingVariableIds;
import cn.com.daltator.libconsultanttool.R;

/**
 * Binding of lib_consultant_tool_dialog_level3 (title, content, cancel and confirm), as the
 * data-binding compiler would write it: an empty title or cancel text hides that view.
 */
public class DialogLevel3Binding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why five slots are asked for below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_content, 2);
        sViewsWithIds.put(R.id.txt_cancel, 3);
        sViewsWithIds.put(R.id.txt_ok, 4);
    }

    @NonNull public final TextView titleText;
    @NonNull public final TextView contentText;
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView confirmButton;

    @Nullable private String mTitle;
    @Nullable private String mContent;
    @Nullable private String mCancelTxt;
    @Nullable private String mConfirmTxt;
    @Nullable private Float mLetterSpacing;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the one bit used.
     */
    private long mDirtyFlags = -1L;

    public DialogLevel3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogLevel3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        contentText = (TextView) bindings[2];
        cancelButton = (TextView) bindings[3];
        confirmButton = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no setter
        // is called.
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        markDirty();
    }

    public void setContent(@Nullable String content) {
        mContent = content;
        markDirty();
    }

    public void setCancelTxt(@Nullable String cancelTxt) {
        mCancelTxt = cancelTxt;
        markDirty();
    }

    public void setConfirmTxt(@Nullable String confirmTxt) {
        mConfirmTxt = confirmTxt;
        markDirty();
    }

    public void setLetterSpacing(@Nullable Float letterSpacing) {
        mLetterSpacing = letterSpacing;
        markDirty();
    }

    private void markDirty() {
        // The lock guards only the flags; the views are written outside it, in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type, such as an Integer for title,
        // throws ClassCastException.
        if (variableId == BindingVariableIds.title) setTitle((String) variable);
        else if (variableId == BindingVariableIds.content) setContent((String) variable);
        else if (variableId == BindingVariableIds.cancelTxt) setCancelTxt((String) variable);
        else if (variableId == BindingVariableIds.confirmTxt) setConfirmTxt((String) variable);
        else if (variableId == BindingVariableIds.letterSpacing) setLetterSpacing((Float) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observable, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Skips the work when nothing has changed since the last pass. The flags are cleared
            // before binding, so a setter called meanwhile schedules another pass.
            if (mDirtyFlags == 0) return;
            mDirtyFlags = 0;
        }
        show(titleText, mTitle);
        show(contentText, mContent);
        show(cancelButton, mCancelTxt);
        // Unlike the other three views, the confirm button stays visible even with empty text.
        confirmButton.setText(mConfirmTxt);
        // A null spacing leaves whatever spacing the view already has.
        if (mLetterSpacing != null) contentText.setLetterSpacing(mLetterSpacing);
    }

    private static void show(TextView view, @Nullable String text) {
        view.setText(text);
        // For example, null or "" gives GONE, while "Hi" gives VISIBLE with that text.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
