/*
 * Binds the change-password screen's views to a ChangePwdViewModel through six LiveData slots and
 * a set of dirty bits. A change to the view model or to any observed LiveData sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reloads
 * only the values whose masks match, and pushes them into the two password fields, the two image
 * views, tvError and tvConfirm. User input flows the other way: two inverse watchers copy each
 * field's text into its LiveData, and click listeners route through onViewClick to view model
 * methods. The watchers and click handlers read this.viewModel when they fire, so a view model set
 * later is picked up without installing them again.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding implements cn.com.daltator.consultanttool.callback.DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id tv_verify_phone_hello_text has no binding expression, so it is found by
        // id and put in slot 7 of the bindings array. With sIncludes null, mapBindings looks for
        // no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_verify_phone_hello_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView5 are held only in this class, and their drawables and click
     * listeners are set only from executeBindings. mboundView3 shows the getPwdShow state and its
     * tap calls sourcePwdTypeClick. mboundView5 shows the getNewPwdShow state and its tap calls
     * newPwdTypeClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Each callback wraps this binding with a source id that onViewClick switches on: 1 for
     * mboundView3, 2 for mboundView5 and 3 for tvError.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an eight-slot array, indices 0 to 7, with
     * the tagged views plus the id-mapped view in slot 7. The private constructor then takes every
     * view from that array.
     */
    public ActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots this binding can observe. It matches localFieldId
        // 0 to 5 in onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that the layout gave each bound view so that mapBindings could find it.
        this.etOldPwd.setTag(null);
        this.etNewPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvError.setTag(null);
        this.tvConfirm.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view later
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback22 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 1);
        mCallback24 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 3);
        mCallback23 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 2);
        // invalidateAll runs last, after every view and listener field is assigned, because the
        // pass it schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 replaces the initial -1 and is part of every mask tested in executeBindings. The
        // next pass therefore reloads all six values and also takes the 0x80-only branch that
        // installs the text watchers and click listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by invalidateAll, setViewModel or onFieldChange means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this layout accepts, and it is the same id that setViewModel
        // passes to notifyPropertyChanged. Any other id leaves the binding untouched and returns
        // false. A value of another type fails at the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six value masks but is not 0x80. A new view model therefore makes the
            // next pass fetch and re-register all six LiveData, while the watchers and click
            // listeners stay as they are. A null view model leaves every value null or false and
            // leaves each slot unobserved.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding itself; requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // getCheck, 1 getLoginTips, 2 getSourcePwd, 3 getNewPwd, 4 getPwdShow, 5 getNewPwdShow.
        // Each handler sets that slot's bit, 0x1 through 0x20, and a true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOldPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPwdSeen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOldPwdSeen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // LiveData observers report with fieldId 0. Any other id is left unhandled and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        // Slot 1 (getLoginTips) marks bit 0x2, which the 0xc2 mask ties to tvConfirm's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPwd, int fieldId) {
        // Slot 2 (getSourcePwd) marks bit 0x4, which the 0xc4 mask ties to etOldPwd's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwdSeen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewPwdSeen, int fieldId) {
        // Slot 4 (getPwdShow) marks bit 0x10. The 0xd0 mask ties it to etNewPwd's input type and
        // mboundView3's drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPwdSeen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOldPwdSeen, int fieldId) {
        // Slot 5 (getNewPwdShow) marks bit 0x20. The 0xe0 mask ties it to etOldPwd's input type
        // and mboundView5's drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change reported while this pass runs
        // therefore sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance even if setViewModel runs meanwhile.
        cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = this.viewModel;
        boolean androidBooleanTvErrorViewModelSubmitEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValue = false;
        android.graphics.drawable.Drawable androidBooleanTvErrorViewModelSubmitEnabledGetValueTvErrorAndroidDrawableBgLoginBtnNormalTvErrorAndroidDrawableBgLoginBtnPressed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled = null;
        java.lang.String ViewModelHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOldPwdSeen = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNewPwdSeen = null;
        java.lang.String ViewModelOldPwdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelOldPwd = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidStringPwdMboundView5AndroidStringPwdSeen = null;
        java.lang.String ViewModelNewPwdGetValue = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidDrawableIconLoginPwdShowMboundView5AndroidDrawableIconLoginPwdHide = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelNewPwd = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueEtOldPwdAndroidStringPwdEtOldPwdAndroidStringPwdSeen = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelHint = null;

        // 0xff covers bits 0x1 to 0x80. Each inner block reloads its LiveData when its own bit,
        // 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and the getCheck bit. Example: a value of true gives
            // bg_login_btn_normal and a clickable tvError. False, or null from a missing view
            // model or LiveData, unboxes to false and gives bg_login_btn_pressed with tvError not
            // clickable.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        ViewModelSubmitEnabled = viewModel.getCheck();
                    }
                    // Points slot 0 at the current LiveData and drops the observer on any earlier
                    // one, so later setValue calls on it arrive in onFieldChange as localFieldId
                    // 0. A null LiveData leaves the slot unobserved.
                    updateLiveDataRegistration(0, ViewModelSubmitEnabled);


                    androidBooleanTvErrorViewModelSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSubmitEnabled != null ? ViewModelSubmitEnabled.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidBooleanTvErrorViewModelSubmitEnabledGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // The drawable is loaded through AppCompatResources on each pass that reaches
                    // this block, using tvError's context so that context's theme applies.
                    androidBooleanTvErrorViewModelSubmitEnabledGetValueTvErrorAndroidDrawableBgLoginBtnNormalTvErrorAndroidDrawableBgLoginBtnPressed = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvError.getContext(), (androidBooleanTvErrorViewModelSubmitEnabledGetValue) ? R.drawable.bg_login_btn_normal : R.drawable.bg_login_btn_pressed);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        ViewModelHint = viewModel.getLoginTips();
                    }
                    // When the view model or this LiveData is null, the hint stays null and
                    // tvConfirm is given null text.
                    updateLiveDataRegistration(1, ViewModelHint);


                    if (ViewModelHint != null) {
                        ViewModelHintGetValue = ViewModelHint.getValue();
                    }
            }
            // 0xd0 covers getPwdShow. Its unboxed value picks both the key passed to setInputType
            // for etNewPwd and the drawable for mboundView3. True gives "pwdSeen" and
            // icon_login_pwd_show; false or null gives "pwd" and icon_login_pwd_hide.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        ViewModelNewPwdSeen = viewModel.getPwdShow();
                    }
                    updateLiveDataRegistration(4, ViewModelNewPwdSeen);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNewPwdSeen != null ? ViewModelNewPwdSeen.getValue() : null);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidStringPwdMboundView5AndroidStringPwdSeen = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValue) ? ("pwdSeen") : ("pwd"));
                    // icon of mboundView3 follows the state of etNewPwd
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_login_pwd_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_login_pwd_hide)));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        ViewModelNewPwd = viewModel.getNewPwd();
                    }
                    // Slot 3 holds getNewPwd; its value is written into etNewPwd further down.
                    updateLiveDataRegistration(3, ViewModelNewPwd);


                    if (ViewModelNewPwd != null) {
                        ViewModelNewPwdGetValue = ViewModelNewPwd.getValue();
                    }
            }
            // 0xe0 covers getNewPwdShow. It drives etOldPwd's input type key and mboundView5's
            // drawable in the same way that getPwdShow drives etNewPwd and mboundView3.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        ViewModelOldPwdSeen = viewModel.getNewPwdShow();
                    }
                    updateLiveDataRegistration(5, ViewModelOldPwdSeen);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelOldPwdSeen != null ? ViewModelOldPwdSeen.getValue() : null);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueEtOldPwdAndroidStringPwdEtOldPwdAndroidStringPwdSeen = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValue) ? ("pwdSeen") : ("pwd"));
                    // icon of mboundView5 follows the state of etOldPwd
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidDrawableIconLoginPwdShowMboundView5AndroidDrawableIconLoginPwdHide = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_login_pwd_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_login_pwd_hide)));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        ViewModelOldPwd = viewModel.getSourcePwd();
                    }
                    // Slot 2 holds getSourcePwd; its value is written into etOldPwd further down.
                    updateLiveDataRegistration(2, ViewModelOldPwd);


                    if (ViewModelOldPwd != null) {
                        ViewModelOldPwdGetValue = ViewModelOldPwd.getValue();
                    }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // TextViewBindingAdapter.setText returns without touching the field when the text is
        // unchanged. The value that oldPwdWatcher just wrote back therefore does not reset the
        // cursor or start another change.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPwd, ViewModelOldPwdGetValue);
        }
        // The input type and the icon come from the same unboxed getNewPwdShow value within a
        // pass, so etOldPwd and mboundView5 stay in step.
        if ((dirtyFlags & 0xe0L) != 0) {

            cn.com.daltator.libconsultanttool.binding.TextBindingAdapters.setInputType(this.etOldPwd, androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueEtOldPwdAndroidStringPwdEtOldPwdAndroidStringPwdSeen);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidDrawableIconLoginPwdShowMboundView5AndroidDrawableIconLoginPwdHide);
        }
        // Only invalidateAll sets 0x80, so the watchers and click listeners are installed once and
        // not on each view model change. Each watcher is passed as the text-change listener, with
        // no before, on or after callbacks, so it runs on every edit.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPwdWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPwdWatcher);
            // mCallback22 carries source id 1 and mCallback23 carries source id 2; onViewClick
            // maps these to sourcePwdTypeClick and newPwdTypeClick.
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPwd, ViewModelNewPwdGetValue);
        }
        // The input type and the icon come from the same unboxed getPwdShow value, so etNewPwd and
        // mboundView3 change together.
        if ((dirtyFlags & 0xd0L) != 0) {

            cn.com.daltator.libconsultanttool.binding.TextBindingAdapters.setInputType(this.etNewPwd, androidxDatabindingViewDataBindingSafeUnboxViewModelNewPwdSeenGetValueMboundView5AndroidStringPwdMboundView5AndroidStringPwdSeen);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelOldPwdSeenGetValueMboundView3AndroidDrawableIconLoginPwdShowMboundView3AndroidDrawableIconLoginPwdHide);
        }
        // ViewBindingAdapter.setOnClick sets the listener and then the clickable state. When
        // getCheck is false, tvError keeps mCallback24 but ignores taps.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvError, androidBooleanTvErrorViewModelSubmitEnabledGetValueTvErrorAndroidDrawableBgLoginBtnNormalTvErrorAndroidDrawableBgLoginBtnPressed);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvError, mCallback24, androidBooleanTvErrorViewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // getLoginTips supplies this text; it is null when no view model or LiveData was found
            // in this pass.
            this.tvConfirm.setText(ViewModelHintGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the DelegatingOnClickListener instances created in the constructor.
        // An id not listed here does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = this.viewModel;



                // The view model is read at click time; with none set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sourcePwdTypeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This is reached from tvError, and only while it is clickable, that is, when
                    // getCheck held true at the last pass.
                    viewModel.changePwd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This is reached from mboundView5 through source id 2.
                    viewModel.newPwdTypeClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPwdWatcher = new InverseBindingListener() {
        // The field is initialised before the constructor body runs, so it exists when the first
        // scheduled pass installs it on etOldPwd. onChange reads the field's current text as a
        // String and hands it to getSourcePwd.
        @Override
        public void onChange() {
            // writes the text of etOldPwd back into viewModel.getSourcePwd()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPwd);
            // localize variables for thread safety
            // viewModelOldPwd != null
            boolean viewModelOldPwdJavaLangObjectNull = false;
            // viewModel
            cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = ActivityChangePwdBindingImpl.this.viewModel;
            // viewModel.getSourcePwd()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPwd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // When the view model or its getSourcePwd LiveData is null, the typed text is
            // discarded, although the field still shows it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPwd = viewModel.getSourcePwd();

                viewModelOldPwdJavaLangObjectNull = (viewModelOldPwd) != (null);
                if (viewModelOldPwdJavaLangObjectNull) {


                    // setValue runs here on the main thread, where text-change callbacks arrive.
                    // The change comes back through slot 2 as bit 0x4, and the next pass finds the
                    // same text and leaves etOldPwd alone.
                    viewModelOldPwd.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private InverseBindingListener newPwdWatcher = new InverseBindingListener() {
        // The path for etNewPwd is the same: its text goes to getNewPwd and comes back through
        // slot 3 as bit 0x8.
        @Override
        public void onChange() {
            // writes the text of etNewPwd back into viewModel.getNewPwd()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelNewPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;
            // viewModel
            cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdViewModel viewModel = ActivityChangePwdBindingImpl.this.viewModel;
            // viewModel.getNewPwd()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPwd = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwd = viewModel.getNewPwd();

                // A null view model or a null getNewPwd LiveData drops the input here.
                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {


                    // The next pass finds etNewPwd already holding this text, so setText skips it.
                    viewModelNewPwd.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
