/*
 * Connects the new-password screen to NewPwdViewModel in both directions. Four LiveData values are
 * observed: two strings shown in the inputs, a Boolean that picks the input type and toggle icon,
 * and a Boolean that picks the submit background and clickability. Changes reach executeBindings
 * as bits in mDirtyFlags. Typing flows back through two InverseBindingListeners that write the
 * text into the matching LiveData. Clicks on the toggle icon and submit button return through
 * onViewClick, keyed by the ids given to each DelegatingOnClickListener.
 */
package cn.com.daltator.consultanttool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.daltator.consultanttool.R;
import cn.com.daltator.consultanttool.callback.DelegatingOnClickListener;
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdViewModel;
import cn.com.daltator.libconsultanttool.widget.ClearEditText;

public class ActivityNewPwdBindingImpl extends ActivityNewPwdBinding implements DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot layout: the root is slot 0, and slots 1 to 4 are the views carrying binding
        // expressions, found through their tags. These two ids take slots 5 and 6, for 7 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_verify_success_tips, 5);
        sViewsWithIds.put(R.id.tv_verify_phone_hello_text, 6);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mPwdToggleIcon;
    /**
     * Created once in the constructor and reused on every rebind; the ids given there, 2 and 1,
     * are the source ids onViewClick switches on.
     */
    @Nullable
    private final View.OnClickListener mSubmitClickListener;
    @Nullable
    private final View.OnClickListener mPwdToggleClickListener;
    // Writes text typed into the inputs back to the view model
    private InverseBindingListener passwordInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text goes into the view model's account LiveData; if the view model or
            // that LiveData is null, the text is dropped. Setting it marks bit 0x2, and the
            // resulting setText leaves passwordInput alone because its text already matches.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            NewPwdViewModel newPwdViewModel = mNewPwdViewModel;
            if (newPwdViewModel != null) {
                MutableLiveData<String> account = newPwdViewModel.getAccount();
                if (account != null) {
                    account.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener confirmInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for confirmInput, writing into the verifyCode LiveData instead.
            String text = TextViewBindingAdapter.getTextString(confirmInput);
            NewPwdViewModel newPwdViewModel = mNewPwdViewModel;
            if (newPwdViewModel != null) {
                MutableLiveData<String> verifyCode = newPwdViewModel.getVerifyCode();
                if (verifyCode != null) {
                    verifyCode.setValue(text);
                }
            }
        }
    };

    public ActivityNewPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, the ones used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (ClearEditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPwdToggleIcon = (ImageView) bindings[3];
        this.mPwdToggleIcon.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first rebind can attach them.
        mSubmitClickListener = new DelegatingOnClickListener(this, 2);
        mPwdToggleClickListener = new DelegatingOnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so all values are reread, and the text watchers and toggle click listener are
                // attached only when this bit is set.
                mDirtyFlags = 0x20L;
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
        // 8 is the id of the layout's view model variable
        if (8 == variableId) {
            setNewPwdViewModel((NewPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewPwdViewModel(@Nullable NewPwdViewModel NewPwdViewModel) {
        this.mNewPwdViewModel = NewPwdViewModel;
        synchronized(this) {
            // 0x10 marks a new view model, which makes every LiveData section rerun and
            // re-register its observer against the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 verifyCode, 1 account, 2
        // pwdShow, 3 checkPhone. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onConfirmChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onPasswordVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onSubmitEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onConfirmChanged(MutableLiveData<String> verifyCode, int fieldId) {
        // Bit 0x1 reruns only the confirmInput text section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<String> account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the passwordInput text section.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordVisibleChanged(MutableLiveData<Boolean> pwdShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the input-type and toggle-icon section.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(MutableLiveData<Boolean> checkPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns the submit background and click section.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewPwdViewModel newPwdViewModel = mNewPwdViewModel;
        String verifyCodeValue;
        String accountValue;
        String inputTypeTag;
        Drawable pwdIcon;
        boolean checkPhoneValue;
        Drawable submitBackground;

        // Bit layout: 0x1 verifyCode, 0x2 account, 0x4 pwdShow, 0x8 checkPhone, 0x10 view model
        // replaced, 0x20 full rebind, and 0x3f is any of them. Each section's mask pairs its own
        // bit with 0x10 and 0x20. For example, 0x31 reruns the confirm text when verifyCode
        // changes, when the view model is swapped, or when everything is invalidated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> verifyCode = newPwdViewModel != null ? newPwdViewModel.getVerifyCode() : null;
                // Re-registering on each pass moves the observer onto the current view model's
                // LiveData; a null LiveData clears the slot's observer and yields a null value.
                updateLiveDataRegistration(0, verifyCode);
                verifyCodeValue = verifyCode != null ? verifyCode.getValue() : null;
            } else {
                verifyCodeValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> account = newPwdViewModel != null ? newPwdViewModel.getAccount() : null;
                updateLiveDataRegistration(1, account);
                accountValue = account != null ? account.getValue() : null;
            } else {
                accountValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> pwdShow = newPwdViewModel != null ? newPwdViewModel.getPwdShow() : null;
                updateLiveDataRegistration(2, pwdShow);
                // safeUnbox turns a null Boolean into false, so an unset pwdShow takes the false
                // branch, with the "pwd" tag and the hide icon.
                boolean pwdShowValue = ViewDataBinding.safeUnbox(pwdShow != null ? pwdShow.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (pwdShowValue) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                }
                // The tag strings are handed to TextBindingAdapters.setInputType: true gives
                // "pwdSeen" and false gives "pwd".
                inputTypeTag = pwdShowValue ? "pwdSeen" : "pwd";
                pwdIcon = AppCompatResources.getDrawable(mPwdToggleIcon.getContext(),
                        pwdShowValue ? R.drawable.icon_login_pwd_show : R.drawable.icon_login_pwd_hide);
            } else {
                inputTypeTag = null;
                pwdIcon = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> checkPhone = newPwdViewModel != null ? newPwdViewModel.getCheckPhone() : null;
                updateLiveDataRegistration(3, checkPhone);
                // A null checkPhone value unboxes to false, which selects bg_login_btn_pressed and
                // makes the submit button non-clickable below.
                checkPhoneValue = ViewDataBinding.safeUnbox(checkPhone != null ? checkPhone.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= checkPhoneValue ? 0x800L : 0x400L;
                }
                submitBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                        checkPhoneValue ? R.drawable.bg_login_btn_normal : R.drawable.bg_login_btn_pressed);
            } else {
                submitBackground = null;
                checkPhoneValue = false;
            }
        } else {
            // Nothing is dirty, so the locals get defaults; every write below is skipped, because
            // each guard tests bits inside 0x3f.
            verifyCodeValue = null;
            accountValue = null;
            inputTypeTag = null;
            pwdIcon = null;
            submitBackground = null;
            checkPhoneValue = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Writes only when account, the view model or everything changed; the watcher attached
            // under 0x20 carries edits back.
            TextViewBindingAdapter.setText(this.passwordInput, accountValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The only callback passed is the inverse listener, so every edit to either input
            // reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmInputTextChanged);
            this.mPwdToggleIcon.setOnClickListener(mPwdToggleClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, verifyCodeValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The input type is applied to confirmInput, while the toggle icon swaps between the
            // show and hide drawables.
            cn.com.daltator.libconsultanttool.binding.TextBindingAdapters.setInputType(this.confirmInput, inputTypeTag);
            ImageViewBindingAdapter.setImageDrawable(this.mPwdToggleIcon, pwdIcon);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, submitBackground);
            // The listener is set on every pass, and checkPhoneValue controls whether the button
            // is clickable.
            ViewBindingAdapter.setOnClick(this.submitButton, mSubmitClickListener, checkPhoneValue);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Source 1 is the toggle icon and source 2 the submit button; a missing view model turns
        // either click into a no-op.
        switch(sourceId) {
            case 1: {
                NewPwdViewModel newPwdViewModel = mNewPwdViewModel;
                if (newPwdViewModel != null) {
                    newPwdViewModel.pwdTypeClick();
                }
                break;
            }
            case 2: {
                NewPwdViewModel newPwdViewModel = mNewPwdViewModel;
                if (newPwdViewModel != null) {
                    newPwdViewModel.gotoNextPage();
                }
                break;
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
