/*
 * Concrete binding for fragment_verify_code. The constructor maps five views, creates one click
 * listener for the resend text and marks the binding fully dirty. Four LiveData values are
 * observed in slots 0 to 3: three from VerifyViewModel and one from VerifyCodeViewModel. Each
 * change or setter call sets a bit in mDirtyFlags, and executeBindings re-reads only the values
 * whose masks match. It then sets the resend text's colour, click state and text, and the hello
 * text. A click on the resend text reaches onViewClick, which asks the current VerifyCodeViewModel
 * to send the code again.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.consultanttool.R;

public class FragmentVerifyCodeBindingImpl extends FragmentVerifyCodeBinding implements cn.com.daltator.consultanttool.callback.DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views found by id fill slots 3 and 4, which go to the base class as hintText and
        // verifyCodeView; slots 0 to 2 come from layout tags.
        sViewsWithIds.put(R.id.tv_verify_phone_hello_text, 3);
        sViewsWithIds.put(R.id.verify_code_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Not exposed by the base class; its colour, click state and text are all bound from
     * VerifyViewModel.
     */
    @NonNull
    private final android.widget.TextView resendText;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mResendCallback;

    public FragmentVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (cn.com.daltator.consultanttool.widget.VerifyCodeView) bindings[4]
            );
        this.resendText = (android.widget.TextView) bindings[2];
        this.resendText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only tagged views have their tags cleared; hintText and verifyCodeView, found by id, are
        // left as they are.
        this.helloText.setTag(null);
        setRootTag(root);
        // listeners
        mResendCallback = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 1);
        // Runs last so the first pass sees flag 0x40, which every mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces a full pass, since masks 0x61, 0x62, 0x64 and 0x58 all contain
                // it.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Here id 8 selects VerifyCodeViewModel and id 1 selects VerifyViewModel; any other id
        // returns false.
        if (8 == variableId) {
            setVerifyCodeViewModel((cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel) variable);
        }
        else if (1 == variableId) {
            setVerifyViewModel((cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyViewModel(@Nullable cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel VerifyViewModel) {
        this.verifyViewModel = VerifyViewModel;
        synchronized(this) {
            // Flag 0x20 is in masks 0x61, 0x62 and 0x64, so a new VerifyViewModel refreshes the
            // resend text's click state, text and colour together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVerifyCodeViewModel(@Nullable cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel VerifyCodeViewModel) {
        this.verifyCodeViewModel = VerifyCodeViewModel;
        synchronized(this) {
            // Flag 0x10 appears only in mask 0x58, so a new VerifyCodeViewModel re-reads just the
            // phone and the hello text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 hold VerifyViewModel's enabled, hint and textColor, and slot 3 holds the
        // phone; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVerifyViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVerifyViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVerifyCodeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VerifyViewModelEnabled, int fieldId) {
        // fieldId 0 marks a change of the LiveData value; flag 0x1 re-runs only the enabled read
        // and the click binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> VerifyViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VerifyViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCodeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VerifyCodeViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int verifyViewModelTextColorValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> verifyViewModelEnabled = null;
        java.lang.String verifyViewModelHintGetValue = null;
        boolean verifyViewModelEnabledGetValue = false;
        java.lang.String verifyCodeViewModelPhonePrefixResendText = null;
        java.lang.Integer verifyViewModelTextColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> verifyViewModelHint = null;
        cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel verifyViewModel = this.verifyViewModel;
        cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel verifyCodeViewModel = this.verifyCodeViewModel;
        java.lang.String javaLangStringVerifyCodeViewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> verifyViewModelTextColor = null;
        androidx.lifecycle.LiveData<java.lang.String> verifyCodeViewModelPhone = null;

        // After invalidateAll the flags are 0x40, and 0x40 & 0x61 = 0x40, so enabled is read;
        // after a phone change alone (0x8), 0x8 & 0x61 = 0 and this block is skipped.
        if ((dirtyFlags & 0x61L) != 0) {


                // read verifyViewModel.enabled
                if (verifyViewModel != null) {
                    verifyViewModelEnabled = verifyViewModel.getEnabled();
                }
                updateLiveDataRegistration(0, verifyViewModelEnabled);


                // With a null LiveData, enabled stays false, and safeUnbox turns a null value into
                // false, so the resend text then starts out not clickable.
                if (verifyViewModelEnabled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModel.enabled.getValue())
                    verifyViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModelEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                // read verifyViewModel.hint
                if (verifyViewModel != null) {
                    verifyViewModelHint = verifyViewModel.getHint();
                }
                updateLiveDataRegistration(1, verifyViewModelHint);


                if (verifyViewModelHint != null) {
                    // read verifyViewModel.hint.getValue()
                    verifyViewModelHintGetValue = verifyViewModelHint.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                // read verifyViewModel.textColor
                if (verifyViewModel != null) {
                    verifyViewModelTextColor = verifyViewModel.getTextColor();
                }
                updateLiveDataRegistration(2, verifyViewModelTextColor);


                // A null colour becomes 0 after safeUnbox, which setTextColor applies as a fully
                // transparent colour.
                if (verifyViewModelTextColor != null) {
                    // read verifyViewModel.textColor.getValue()
                    verifyViewModelTextColorGetValue = verifyViewModelTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModel.textColor.getValue())
                verifyViewModelTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModelTextColorGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {


                // read verifyCodeViewModel.phone
                if (verifyCodeViewModel != null) {
                    verifyCodeViewModelPhone = verifyCodeViewModel.getPhone();
                }
                updateLiveDataRegistration(3, verifyCodeViewModelPhone);


                // When the phone value is null, the concatenation gives the fixed prefix followed
                // by the text "null", because Java string concatenation renders a null reference
                // that way.
                if (verifyCodeViewModelPhone != null) {
                    // read verifyCodeViewModel.phone.getValue()
                    javaLangStringVerifyCodeViewModelPhoneGetValue = verifyCodeViewModelPhone.getValue();
                }


                // read ("验证码已发送至") + (verifyCodeViewModel.phone.getValue())
                verifyCodeViewModelPhonePrefixResendText = ("验证码已发送至") + (javaLangStringVerifyCodeViewModelPhoneGetValue);
        }
        // All writes follow all reads, and each write is guarded by the same mask as its read.
        if ((dirtyFlags & 0x64L) != 0) {

            this.resendText.setTextColor(verifyViewModelTextColorValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Attaches the single listener and sets clickable from enabled, so taps only register
            // while enabled is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.resendText, mResendCallback, verifyViewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The resend text's content comes from hint, while helloText below shows the fixed
            // prefix plus the phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, verifyViewModelHintGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helloText, verifyCodeViewModelPhonePrefixResendText);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        // verifyCodeViewModel != null
        boolean verifyCodeViewModelJavaLangObjectNull = false;
        // verifyCodeViewModel
        cn.com.daltator.consultanttool.module.login.verifycode.verifycode.VerifyCodeViewModel verifyCodeViewModel = this.verifyCodeViewModel;



        // A click with no VerifyCodeViewModel set does nothing; sourceId is not checked because
        // only one listener exists.
        verifyCodeViewModelJavaLangObjectNull = (verifyCodeViewModel) != (null);
        if (verifyCodeViewModelJavaLangObjectNull) {



            verifyCodeViewModel.reSendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifyViewModel.enabled
        flag 1 (0x2L): verifyViewModel.hint
        flag 2 (0x4L): verifyViewModel.textColor
        flag 3 (0x8L): verifyCodeViewModel.phone
        flag 4 (0x10L): verifyCodeViewModel
        flag 5 (0x20L): verifyViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
