/*
 * Binds the login screen's views to a LoginViewModel through four LiveData slots and a set of
 * dirty bits. setViewModel or a change in an observed LiveData sets a bit and requests a rebind;
 * executeBindings consumes the bits and refreshes only the matching views. It fills accountEdit
 * and pwdEdit from the view model, switches pwdEdit's input type and mboundView3's drawable on
 * getPwdShow, and enables or disables loginButton on getCheck. Typed text returns to the view
 * model through two inverse watchers, and three click listeners route to pwdLogin, pwdTypeClick
 * and forgetPwd. The watchers and click handlers look up this.viewModel when they fire.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.login.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements cn.com.daltator.consultanttool.callback.DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 have no binding expression and are found by id. The constructor passes
        // them on as topBgImage and helloText.
        sViewsWithIds.put(R.id.iv_login_top_bg, 6);
        sViewsWithIds.put(R.id.tv_login_hello_text, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 shows the getPwdShow drawable and calls pwdTypeClick on tap. mboundView5 is a
     * text view whose tap calls forgetPwd.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source ids for onViewClick: mCallback6 is 2 for loginButton, mCallback7 is 1 for
     * mboundView3, and mCallback8 is 3 for mboundView5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, indices 0 to 7, from the tagged views and the two
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots. bindings[1], [2], [6], [4] and [7] become
        // accountEdit, pwdEdit, topBgImage, loginButton and helloText, following the order of the
        // base constructor's parameters.
        super(bindingComponent, root, 4
                , (cn.com.daltator.libconsultanttool.widget.ClearEditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.accountEdit.setTag(null);
        this.pwdEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 2);
        mCallback8 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 3);
        mCallback7 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 1);
        // Runs last, after all view and listener fields are assigned, because the scheduled pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask used in executeBindings, including the one that installs
            // watchers and listeners, so the first pass sets up the whole screen.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the only variable id accepted, the same id that setViewModel notifies. Any other id
        // returns false and changes nothing.
        if (8 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four value masks but is not 0x20. A new view model therefore
            // refreshes and re-registers the four LiveData without installing the watchers and
            // listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one passed to updateLiveDataRegistration: 0 getPwd, 1 getCheck, 2
        // getPwdShow, 3 getPhone. Case 0 sets 0x1, which the 0x31 mask ties to pwdEdit's text.
        // Case 3 sets 0x8, which the 0x38 mask ties to accountEdit's text.
        switch (localFieldId) {
            case 0:
                return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelBtnEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPwdSeen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBtnEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnEnabled, int fieldId) {
        // LiveData observers report with fieldId 0. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered with getPhone, so bit 0x8 refreshes accountEdit.
     */
    private boolean onChangeViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is registered with getPwd in executeBindings, so bit 0x1 refreshes pwdEdit's text.
     */
    private boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getPwdShow; bit 0x4 refreshes pwdEdit's input type and mboundView3's drawable.
     */
    private boolean onChangeViewModelPwdSeen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPwdSeen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = this.viewModel;
        boolean androidBooleanTvLoginViewModelBtnEnabledGetValue = false;
        java.lang.String ViewModelPwdGetValue = null;
        android.graphics.drawable.Drawable androidBooleanTvLoginViewModelBtnEnabledGetValueTvLoginAndroidDrawableBgLoginBtnNormalTvLoginAndroidDrawableBgLoginBtnPressed = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValue = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPwdSeen = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValuePwdPwdEtLoginAndroidStringPwdSeen = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPwd = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBtnEnabled = null;
        java.lang.String ViewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone = null;

        // 0x3f covers bits 0x1 to 0x20. Each block below runs when its own bit, 0x10 or 0x20 is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    ViewModelPwd = viewModel.getPwd();
                }
                // Points slot 0 at the current getPwd LiveData and stops observing any earlier
                // one; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, ViewModelPwd);


                if (ViewModelPwd != null) {
                    ViewModelPwdGetValue = ViewModelPwd.getValue();
                }
            }
            // Example: getCheck holding true gives bg_login_btn_normal and a clickable
            // loginButton. False or null unboxes to false and gives bg_login_btn_pressed with
            // loginButton not clickable.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    ViewModelBtnEnabled = viewModel.getCheck();
                }
                updateLiveDataRegistration(1, ViewModelBtnEnabled);


                androidBooleanTvLoginViewModelBtnEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBtnEnabled != null ? ViewModelBtnEnabled.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (androidBooleanTvLoginViewModelBtnEnabledGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                androidBooleanTvLoginViewModelBtnEnabledGetValueTvLoginAndroidDrawableBgLoginBtnNormalTvLoginAndroidDrawableBgLoginBtnPressed = androidx.appcompat.content.res.AppCompatResources.getDrawable(loginButton.getContext(), (androidBooleanTvLoginViewModelBtnEnabledGetValue) ? R.drawable.bg_login_btn_normal : R.drawable.bg_login_btn_pressed);
            }
            // getPwdShow true selects "pwdSeen" and icon_login_pwd_show; false or null selects
            // "pwd" and icon_login_pwd_hide.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    ViewModelPwdSeen = viewModel.getPwdShow();
                }
                updateLiveDataRegistration(2, ViewModelPwdSeen);


                androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPwdSeen != null ? ViewModelPwdSeen.getValue() : null);
                androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValuePwdPwdEtLoginAndroidStringPwdSeen = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValue) ? ("pwdSeen") : ("pwd"));
                androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_login_pwd_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_login_pwd_hide)));
            }
            // Slot 3 holds getPhone; a missing view model or LiveData leaves accountEdit with null
            // text.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    ViewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(3, ViewModelPhone);


                if (ViewModelPhone != null) {
                    ViewModelPhoneGetValue = ViewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // setText skips the field when the text is unchanged, so text just copied back by
        // phoneWatcher does not reset the cursor.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, ViewModelPhoneGetValue);
        }
        // Only invalidateAll sets 0x20, so this runs on the first pass and after later full
        // refreshes, not on each view model change. Each watcher is the text-change listener and
        // runs on every edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, pwdWatcher);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, ViewModelPwdGetValue);
        }
        // The input type and the drawable come from the same unboxed getPwdShow value, so pwdEdit
        // and mboundView3 change together.
        if ((dirtyFlags & 0x34L) != 0) {

            cn.com.daltator.libconsultanttool.binding.TextBindingAdapters.setInputType(this.pwdEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValuePwdPwdEtLoginAndroidStringPwdSeen);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginButton, androidBooleanTvLoginViewModelBtnEnabledGetValueTvLoginAndroidDrawableBgLoginBtnNormalTvLoginAndroidDrawableBgLoginBtnPressed);
            // setOnClick sets the listener and then the clickable state. When getCheck is false,
            // loginButton keeps mCallback6 but ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.loginButton, mCallback6, androidBooleanTvLoginViewModelBtnEnabledGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the listeners created in the constructor. An unknown id does
        // nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = this.viewModel;


                // The view model is read at click time; with none set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This is reached from loginButton, and only while it is clickable, that is,
                    // when getCheck held true at the last pass.
                    viewModel.pwdLogin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This is reached from mboundView5 through source id 3.
                    viewModel.forgetPwd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This is reached from mboundView3 through source id 1.
                    viewModel.pwdTypeClick();
                }
                break;
            }
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener pwdWatcher = new InverseBindingListener() {
        // The field is initialised before the constructor body runs, so it exists when the first
        // pass installs it. A value written here comes back through slot 0 as bit 0x1.
        @Override
        public void onChange() {
            // writes the text of pwdEdit back into viewModel.getPwd()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.getPwd()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
            // viewModelPwd != null
            boolean viewModelJavaLangObjectNull1 = false;


            // A null view model or a null getPwd LiveData drops the typed text, although pwdEdit
            // still shows it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.getPwd();

                viewModelJavaLangObjectNull1 = (viewModelPwd) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // setValue runs on the main thread, where text-change callbacks arrive; the
                    // next pass finds pwdEdit already holding this text.
                    viewModelPwd.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // pwdWatcher's path, applied to accountEdit and getPhone, whose changes return through
        // slot 3 as bit 0x8.
        @Override
        public void onChange() {
            // writes the text of accountEdit back into viewModel.getPhone()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.daltator.consultanttool.module.login.login.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModelPhone != null
            boolean viewModelJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or a getPhone LiveData, the text is not stored.
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelJavaLangObjectNull1 = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // The new value comes back through slot 3, and the next pass sees accountEdit
                    // already holding it and leaves the text alone.
                    viewModelPhone.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
