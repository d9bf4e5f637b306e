/*
 * Keeps the phone verification screen and its view model in sync through a dirty-flag bitmask.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags under the object lock and ask for
 * a rebind. executeBindings later snapshots and clears the mask, reads the view model's phone and
 * check-phone LiveData, re-registers observers, and pushes text, background and click state to the
 * views. Edits in the phone field flow back through phoneTextWatcher into the phone LiveData, and
 * clicks reach onViewClick through the DelegatingOnClickListener built in the constructor.
 */
package cn.com.daltator.consultanttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.callback.DelegatingOnClickListener;
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.VerifyPhoneViewModel;

public class FragmentVerifyPhoneBindingImpl extends FragmentVerifyPhoneBinding implements DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The greeting text is the one view found by id; 3 is its slot in the bindings array,
        // matching the cast of bindings[3] below.
        sViewsWithIds.put(R.id.tv_verify_phone_hello_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phoneEditText.text
            //         is viewModel.getPhone().setValue(phoneText)
            java.lang.String phoneText = 
                    androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel
            VerifyPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.getPhone()
                viewModelPhone = viewModel.getPhone();
                // read viewModel.getPhone() != null
                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhoneJavaLangObjectNull = viewModelPhone != null;

                if (viewModelPhoneJavaLangObjectNull) {


                    viewModelPhone.setValue(phoneText);
                }
            }
        }
    };

    public FragmentVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root at 0, edit text at 1, button at 2 and greeting
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two observed LiveData slots, 0 for check-phone and 1 for
        // phone, matching onFieldChange.
        super(bindingComponent, root, 2
            , (cn.com.daltator.libconsultanttool.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.phoneEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifyCodeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new DelegatingOnClickListener(this, 1);
        // Runs after mCallback1 is assigned, because a rebind hands that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 lies inside both masks 0xd and 0xe, so the
                // next executeBindings refreshes every binding and also attaches the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 8 is the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 8 is ignored and reported by returning false.
        if (8 == variableId) {
            setViewModel((VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe, so a new view model rereads both LiveData
            // objects and rebinds the text, the background and the click state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot marks
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes flagged during binding wait for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelValueButtonIconAndroidDrawableDrawable = null;
        java.lang.String viewModelPhoneNumberLiveData = null;
        boolean viewModelLoadingLiveData = false;
        VerifyPhoneViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0x1, 0x4 and 0x8: check-phone changed, view model replaced, or full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCheckPhone()
                    viewModelLoading = viewModel.getCheckPhone();
                }
                // Runs even when the LiveData is null, so slot 0 always follows the current view
                // model's LiveData or holds nothing.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getCheckPhone().getValue()
                    viewModelLoadingLiveDataValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.getCheckPhone().getValue())
                viewModelLoadingLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataValue);
                // These bits only record which branch was taken; nothing below tests 0x10 or 0x20.
                if(viewModelLoadingLiveData) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read safeUnbox(viewModel.getCheckPhone().getValue()) ? @drawable/bg_login_btn_normal : @drawable/bg_login_btn_pressed
                viewModelValueButtonIconAndroidDrawableDrawable = viewModelLoadingLiveData ? androidx.appcompat.content.res.AppCompatResources.getDrawable(verifyCodeButton.getContext(), R.drawable.bg_login_btn_normal) : androidx.appcompat.content.res.AppCompatResources.getDrawable(verifyCodeButton.getContext(), R.drawable.bg_login_btn_pressed);
            }
            // 0xe covers bits 0x2, 0x4 and 0x8: phone changed, view model replaced, or full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelPhoneNumber = viewModel.getPhone();
                }
                updateLiveDataRegistration(1, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.getPhone().getValue()
                    viewModelPhoneNumberLiveData = viewModelPhoneNumber.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value is passed on as is when the view model or its LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneNumberLiveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh, because phoneTextWatcher is a single instance that
            // never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verifyCodeButton, viewModelValueButtonIconAndroidDrawableDrawable);
            // The unboxed check-phone value is the clickable flag, so the button takes no clicks
            // while it is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.verifyCodeButton, mCallback1, viewModelLoadingLiveData);
        }
    }
    // callback functions
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        VerifyPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model bound is ignored; sourceId is not checked because 1 is the
        // only id handed out.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.gotoVerifyCodePage(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCheckPhone()
        flag 1 (0x2L): viewModel.getPhone()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.getCheckPhone().getValue()? @drawable/bg_login_btn_normal : @drawable/bg_login_btn_pressed
        flag 5 (0x20L): viewModel.getCheckPhone().getValue()? @drawable/bg_login_btn_normal : @drawable/bg_login_btn_pressed
    flag mapping end*/
}
