/*
 * Concrete binding for fragment_menu. The constructor locates thirteen views, clears their binding
 * tags, creates seven click listeners and marks the binding fully dirty so the first pass fills
 * the whole layout. Setting a view model, or a change in one of four observed LiveData values,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads only the values whose masks match, moves observers to the current
 * LiveData objects, and writes text, padding and listeners to the views. Clicks come back through
 * onViewClick, which forwards each source number to a method of the current MenuViewModel.
 */
package cn.com.daltator.consultanttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.consultanttool.R;

/**
 * Acts as its own click handler, so the listeners created once in the constructor read the view
 * model current at click time rather than the one present when they were attached.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding implements cn.com.daltator.consultanttool.callback.DelegatingOnClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the single view found by id, the avatar, to slot 12 of the bindings array; the other
     * slots are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_side_card_avatar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Views bound here but not exposed by the abstract class: the card image, title, subtitle,
     * badge layout and arrow, each found in a fixed bindings slot.
     */
    @NonNull
    private final android.widget.ImageView cardImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.LinearLayout badgeLayout;
    @NonNull
    private final android.widget.ImageView arrowImage;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings fills a 13-slot array, indexed by tag number or by sViewsWithIds, which the
     * private constructor then casts to the expected view types.
     */
    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, ids 0 to 3, matching the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers the layout used to locate these views, so the
        // views carry no leftover tag.
        this.homeItemText.setTag(null);
        this.logoutItemText.setTag(null);
        this.mobileNoText.setTag(null);
        this.realNameText.setTag(null);
        this.settingsItemText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImage = (android.widget.ImageView) bindings[2];
        this.cardImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[7];
        this.badgeLayout.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[9];
        this.arrowImage.setTag(null);
        this.accountText.setTag(null);
        // Marks the root view with this binding, so a later bind on the same view can find the
        // existing binding.
        setRootTag(root);
        // listeners
        mCallback6 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 6);
        mCallback4 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 4);
        mCallback2 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 2);
        mCallback7 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 7);
        mCallback5 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 5);
        mCallback3 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 3);
        mCallback1 = new cn.com.daltator.consultanttool.callback.DelegatingOnClickListener(this, 1);
        // Runs last so the first executeBindings pass, with only flag 0x40 set, still matches
        // every mask below, because each mask includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them; 0x40 alone forces a full pass because every
        // mask in executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change handlers use; any nonzero bit
        // means executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 selects the MenuViewModel and id 1 the MainViewModel; any other id returns
        // false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setMenuViewModel((cn.com.daltator.consultanttool.module.main.side.MenuViewModel) variable);
        }
        else if (1 == variableId) {
            setMainViewModel((cn.com.daltator.consultanttool.module.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable cn.com.daltator.consultanttool.module.main.side.MenuViewModel MenuViewModel) {
        // Flag 0x10 is part of the title, subtitle and card margin masks, so all three are re-read
        // from the new model and their observers moved to it.
        this.menuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Only requests a rebind; the views change when executeBindings runs, not inside this
        // setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable cn.com.daltator.consultanttool.module.main.MainViewModel MainViewModel) {
        // Flag 0x20 appears only in mask 0x62, so a new main view model refreshes the user's name,
        // account and mobile number and nothing else.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot is cast to the LiveData type registered there. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelUser((androidx.lifecycle.MutableLiveData<cn.com.daltator.consultanttool.repo.data.UserInfo>) object, fieldId);
            case 2 :
                return onChangeMenuViewModelSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMenuViewModelCardMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> MenuViewModelTitleText, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; only then is flag 0x1 set, so
        // the next pass re-reads the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUser(androidx.lifecycle.MutableLiveData<cn.com.daltator.consultanttool.repo.data.UserInfo> MainViewModelUser, int fieldId) {
        // Flag 0x2 makes the next pass re-read the user and all three text fields derived from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> MenuViewModelSubtitleText, int fieldId) {
        // Flag 0x4 limits the next pass to re-reading the subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelCardMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> MenuViewModelCardMarginTop, int fieldId) {
        // Flag 0x8 limits the next pass to re-reading the card margin and resetting the badge
        // padding.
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
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuViewModelTitleTextGetValue = null;
        int cardMarginTopValue = 0;
        java.lang.String menuViewModelSubtitleTextGetValue = null;
        // Each view model is copied to a local once, so the whole pass works from one consistent
        // value even if a setter runs meanwhile.
        cn.com.daltator.consultanttool.module.main.side.MenuViewModel menuViewModel = this.menuViewModel;
        java.lang.String mobileNo = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cardMarginTop = null;
        java.lang.Integer cardMarginTopGetValue = null;
        cn.com.daltator.consultanttool.module.main.MainViewModel mainViewModel = this.mainViewModel;
        androidx.lifecycle.LiveData<java.lang.String> menuViewModelTitleText = null;
        java.lang.String realName = null;
        androidx.lifecycle.LiveData<cn.com.daltator.consultanttool.repo.data.UserInfo> mainViewModelUser = null;
        cn.com.daltator.consultanttool.repo.data.UserInfo userGetValue = null;
        java.lang.String account = null;
        androidx.lifecycle.LiveData<java.lang.String> menuViewModelSubtitleText = null;

        // 0x5d is the union of the three MenuViewModel masks. For example, if only flag 0x2 is set
        // (the user changed), 0x2 & 0x5d = 0 and this whole block is skipped.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    // read menuViewModel.titleText
                    if (menuViewModel != null) {
                        // The title's LiveData is taken from getCurVersion; with a null model it
                        // stays null.
                        menuViewModelTitleText = menuViewModel.getCurVersion();
                    }
                    // Registering null drops any observer left in slot 0 from an earlier model, so
                    // that model's updates no longer reach this binding.
                    updateLiveDataRegistration(0, menuViewModelTitleText);


                    if (menuViewModelTitleText != null) {
                        // read menuViewModel.titleText.getValue()
                        menuViewModelTitleTextGetValue = menuViewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                    // read menuViewModel.subtitleText
                    if (menuViewModel != null) {
                        // The subtitle's LiveData is taken from getCacheSize and observed in slot
                        // 2.
                        menuViewModelSubtitleText = menuViewModel.getCacheSize();
                    }
                    updateLiveDataRegistration(2, menuViewModelSubtitleText);


                    if (menuViewModelSubtitleText != null) {
                        // read menuViewModel.subtitleText.getValue()
                        menuViewModelSubtitleTextGetValue = menuViewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {


                    // read menuViewModel.cardMarginTop
                    if (menuViewModel != null) {
                        cardMarginTop = menuViewModel.getCardMarginTop();
                    }
                    updateLiveDataRegistration(3, cardMarginTop);


                    // A null LiveData or a null value ends as 0 after safeUnbox, so the badge
                    // padding then falls back to zero.
                    if (cardMarginTop != null) {
                        // read menuViewModel.cardMarginTop.getValue()
                        cardMarginTopGetValue = cardMarginTop.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(menuViewModel.cardMarginTop.getValue())
                    cardMarginTopValue = androidx.databinding.ViewDataBinding.safeUnbox(cardMarginTopGetValue);
            }
        }
        // 0x62 covers the user LiveData (0x2), a new main view model (0x20) and a full refresh
        // (0x40).
        if ((dirtyFlags & 0x62L) != 0) {


                // read mainViewModel.user
                if (mainViewModel != null) {
                    mainViewModelUser = mainViewModel.getUser();
                }
                updateLiveDataRegistration(1, mainViewModelUser);


                if (mainViewModelUser != null) {
                    // read mainViewModel.user.getValue()
                    userGetValue = mainViewModelUser.getValue();
                }


                // With no user yet, account, realName and mobileNo stay null, and the three text
                // views are given null text.
                if (userGetValue != null) {
                    // read mainViewModel.user.getValue().account
                    account = userGetValue.getAccount();
                    // read mainViewModel.user.getValue().realName
                    realName = userGetValue.getRealName();
                    // read mainViewModel.user.getValue().mobileNo
                    mobileNo = userGetValue.getMobileNo();
                }
        }
        // Listeners depend on no variable, so they are attached only on a full refresh with flag
        // 0x40, as after construction or invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            // Source numbers map as follows: 1 (home item) and 2 (card image) call changedPwd, 3
            // (settings item) and 4 (title) call checkUpdate, 5 (logout item) and 6 (subtitle)
            // call showClearMemoryDialog, and 7 (arrow) calls logoutTips.
            this.homeItemText.setOnClickListener(mCallback1);
            this.arrowImage.setOnClickListener(mCallback7);
            this.logoutItemText.setOnClickListener(mCallback5);
            this.cardImage.setOnClickListener(mCallback2);
            this.settingsItemText.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback4);
            this.subtitleText.setOnClickListener(mCallback6);
        }
        // Views are written only after all reads, each under the same mask as its read, so every
        // write uses a value computed in this pass.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, menuViewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, menuViewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The card margin value is applied as the badge layout's top padding, in pixels as
            // given.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.badgeLayout, cardMarginTopValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, realName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, account);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNoText, mobileNo);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        // menuViewModel != null
        boolean menuViewModelJavaLangObjectNull = false;
        // menuViewModel
        cn.com.daltator.consultanttool.module.main.side.MenuViewModel menuViewModel = this.menuViewModel;



        // Each case re-checks the local copy for null, so a click before a MenuViewModel is set,
        // or after it is cleared, does nothing. An unknown sourceId also does nothing.
        switch(sourceId) {
            case 2: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.changedPwd();
                }
                break;
            }
            case 5: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.showClearMemoryDialog();
                }
                break;
            }
            case 7: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.logoutTips();
                }
                break;
            }
            case 3: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.checkUpdate();
                }
                break;
            }
            case 1: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.changedPwd();
                }
                break;
            }
            case 6: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.showClearMemoryDialog();
                }
                break;
            }
            case 4: {
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {



                    menuViewModel.checkUpdate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuViewModel.titleText
        flag 1 (0x2L): mainViewModel.user
        flag 2 (0x4L): menuViewModel.subtitleText
        flag 3 (0x8L): menuViewModel.cardMarginTop
        flag 4 (0x10L): menuViewModel
        flag 5 (0x20L): mainViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
