/*
 * Keeps a header layout's views in step with a HomeViewModel: thirteen LiveData values drive
 * visibility, text and enabled state, and clicks on nine views are passed to one shared
 * OnClickListener. Setters and LiveData change callbacks only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * just the LiveData whose bits are set, re-registers observers and writes the views. Clicks go
 * through small listener objects that call back into _internalCallbackOnClick with a source id,
 * which reads the current mOnClick at click time.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

/**
 * Extends the layout's binding base class, which holds the view fields, mViewModel and mOnClick,
 * and implements the click listener's Listener interface so all nine click sources land in one
 * method.
 */
public class FragmentHomePagerIndicatorLayoutBindingImpl extends FragmentHomePagerIndicatorLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 14 to 19 for views that have an id but no binding expression;
     * mapBindings fills these slots by id, while slots 0 to 13 are filled from the views' binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatMessageUnReadRedDot, 14);
        sViewsWithIds.put(R.id.home_title_right_ll, 15);
        sViewsWithIds.put(R.id.home_percentage_img, 16);
        sViewsWithIds.put(R.id.home_percentage_value, 17);
        sViewsWithIds.put(R.id.home_banner_iv, 18);
        sViewsWithIds.put(R.id.home_banner_tv, 19);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag: bits 0-12 view model LiveData fields, 0x2000 onClick, 0x4000 viewModel, 0x8000 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root's view tree into a 20-slot array (slots 0 to
     * 19), which the private constructor then casts into typed view fields.
     */
    public FragmentHomePagerIndicatorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable fields this binding tracks, matching
     * local field ids 0 to 12 used in updateLiveDataRegistration and onFieldChange.
     */
    private FragmentHomePagerIndicatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageSwitcher) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextSwitcher) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The tags on these views served only to locate them during mapBindings; they are reset to
        // null here so the views carry no leftover tag.
        this.homeBannerLl.setTag(null);
        this.homeChatCl.setTag(null);
        this.homeContactsBtn.setTag(null);
        this.homeCreateRoomBtn.setTag(null);
        this.homeFmPartyTv.setTag(null);
        this.homeFragmentChatMessageBtn.setTag(null);
        this.homeFragmentChatMessageIndicator.setTag(null);
        this.homeFragmentChatRecommendBtn.setTag(null);
        this.homeFragmentChatRecommendIndicator.setTag(null);
        this.homeInviteClaimBtn.setTag(null);
        this.homeMoney.setTag(null);
        this.homePagerIndicatorLayout.setTag(null);
        this.homePercentageLl.setTag(null);
        this.homeTitleContactsWindowBtn.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback7 = new com.drarivio.pati.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.drarivio.pati.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.drarivio.pati.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.drarivio.pati.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.drarivio.pati.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones start value of mDirtyFlags with just 0x8000, which every mask in
        // executeBindings includes, so the first pass still reads and applies everything.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 rather than OR-ing it in; no bits are lost, because every
     * view-update mask also tests 0x8000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the onClick-only bit 0x2000, even though a pass
     * with only that bit writes no views.
     */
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
     * Lets the layout machinery set a variable by numeric id; the cast throws ClassCastException
     * if a value of the wrong type is passed, and false is returned for ids this layout does not
     * declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the same id setViewModel passes to notifyPropertyChanged, and id 18 the one
        // setOnClick passes.
        if (28 == variableId) {
            setViewModel((com.drarivio.pati.viewmodel.HomeViewModel) variable);
        }
        else if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 is part of every mask in executeBindings, so a new view model makes the next pass
     * re-read all its LiveData and move every observer registration onto the new instances; with
     * null, registrations are set to null and the views get default values, for example View.GONE.
     */
    @Override
    public void setViewModel(@Nullable com.drarivio.pati.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Observers of this binding are notified first; then a rebind is requested, which only
        // schedules executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is excluded from the 0xdfff block mask and from every view mask, so a new
     * listener changes no views; each click callback reads mOnClick when the click happens, so the
     * new value takes effect at the next click.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so case 0 is mInvite and case 12 is mPercentageEnabled, and a
     * true result asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMInvite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMMoney((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMMessageTabPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMHomeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMContactsWindowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMMoneyBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMCreateRoomBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMContactsBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelMHomeTabPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMContactsTab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMPercentageShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelMBanner((androidx.lifecycle.LiveData<java.util.List<com.drarivio.pati.model.LiveCardItemBean>>) object, fieldId);
            case 12 :
                return onChangeViewModelMPercentageEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and requests no rebind.
        return false;
    }
    /**
     * Field id 0 is what a LiveData observer reports on a value change; the matching dirty bit is
     * 1 shifted by the slot number, here 0x1.
     */
    private boolean onChangeViewModelMInvite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, read again by the money text and nothing else.
     */
    private boolean onChangeViewModelMMoney(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which drives the two tab indicators.
     */
    private boolean onChangeViewModelMMessageTabPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMMessageTabPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which drives the title text.
     */
    private boolean onChangeViewModelMHomeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelMHomeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10.
     */
    private boolean onChangeViewModelMContactsWindowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMContactsWindowBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which controls the money view's visibility, not its text.
     */
    private boolean onChangeViewModelMMoneyBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMMoneyBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40.
     */
    private boolean onChangeViewModelMCreateRoomBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMCreateRoomBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80.
     */
    private boolean onChangeViewModelMContactsBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMContactsBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, one of the bits in mask 0xc900 that recomputes the banner
     * container's visibility.
     */
    private boolean onChangeViewModelMHomeTabPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMHomeTabPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which drives two views at once.
     */
    private boolean onChangeViewModelMContactsTab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMContactsTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400.
     */
    private boolean onChangeViewModelMPercentageShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMPercentageShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800; it also sits in mask 0xc900, so a banner change re-reads the home
     * tab position too.
     */
    private boolean onChangeViewModelMBanner(androidx.lifecycle.LiveData<java.util.List<com.drarivio.pati.model.LiveCardItemBean>> ViewModelMBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 0x1000, checked through mask 0xd000.
     */
    private boolean onChangeViewModelMPercentageEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMPercentageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so any change that arrives
     * while views are being written sets fresh bits for a later pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so one pass uses a single instance throughout.
        com.drarivio.pati.viewmodel.HomeViewModel viewModel = mViewModel;
        // These defaults stay in place for values whose block is skipped; visibility defaults of 0
        // equal View.VISIBLE, but each is only applied to a view under the same mask that computes
        // it.
        java.lang.String viewModelMMoneyToString = null;
        java.lang.String viewModelMHomeTitleGetValue = null;
        boolean viewModelMPercentageEnabledGetValue = false;
        boolean viewModelMHomeTabPositionNotInt0 = false;
        int viewModelMInviteViewVISIBLEViewGONE = 0;
        int viewModelMMessageTabPositionInt0ViewVISIBLEViewGONE = 0;
        int viewModelMMessageTabPositionNotInt0ViewVISIBLEViewGONE = 0;
        int viewModelMContactsWindowBtnViewVISIBLEViewGONE = 0;
        int viewModelMMoneyBtnViewVISIBLEViewGONE = 0;
        int viewModelMCreateRoomBtnViewVISIBLEViewGONE = 0;
        int viewModelMContactsBtnViewVISIBLEViewGONE = 0;
        int viewModelMContactsTabViewVISIBLEViewGONE = 0;
        int viewModelMContactsTabViewGONEViewVISIBLE = 0;
        int viewModelMPercentageShowViewVISIBLEViewGONE = 0;
        int viewModelMBannerSizeInt0ViewVISIBLEViewINVISIBLE = 0;
        int homeBannerLlVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMInvite = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMMoney = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMMessageTabPosition = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMHomeTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMContactsWindowBtn = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMMoneyBtn = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMCreateRoomBtn = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMContactsBtn = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMHomeTabPosition = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMContactsTab = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMPercentageShow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMPercentageEnabled = null;
        androidx.lifecycle.LiveData<java.util.List<com.drarivio.pati.model.LiveCardItemBean>> viewModelMBanner = null;
        java.util.List<com.drarivio.pati.model.LiveCardItemBean> viewModelMBannerGetValue = null;

        // 0xdfff is every bit from 0 to 15 except 0x2000, so a pass caused only by setOnClick
        // skips all LiveData reads.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // 0xc001 is full rebind 0x8000, view model change 0x4000 or mInvite change 0x1; each
            // later block uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mInvite
                        viewModelMInvite = viewModel.getMInvite();
                    }
                    // Moves the slot-0 observer onto this LiveData, or drops it when null; this
                    // must run before getValue so later changes to the same instance reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelMInvite);

                    // read viewModel.mInvite.getValue()
                    boolean viewModelMInviteGetValue = safeUnbox(viewModelMInvite != null ? viewModelMInvite.getValue() : null);
                // Records which branch was taken in the local copy only; these high bits are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelMInviteGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.mInvite.getValue() ? View.VISIBLE : View.GONE
                    viewModelMInviteViewVISIBLEViewGONE = ((viewModelMInviteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null LiveData or null value into 0, so the money text then shows
            // "0".
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mMoney
                        viewModelMMoney = viewModel.getMMoney();
                    }
                    updateLiveDataRegistration(1, viewModelMMoney);

                    // read Integer.toString(viewModel.mMoney.getValue())
                    viewModelMMoneyToString = java.lang.Integer.toString(safeUnbox(viewModelMMoney != null ? viewModelMMoney.getValue() : null));
            }
            // A null or missing message tab position unboxes to 0, which shows the message
            // indicator and hides the recommend indicator.
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mMessageTabPosition
                        viewModelMMessageTabPosition = viewModel.getMMessageTabPosition();
                    }
                    updateLiveDataRegistration(2, viewModelMMessageTabPosition);

                    // read viewModel.mMessageTabPosition.getValue()
                    int viewModelMMessageTabPositionGetValue = safeUnbox(viewModelMMessageTabPosition != null ? viewModelMMessageTabPosition.getValue() : null);
                    // Exactly one of these two is true, so exactly one indicator is VISIBLE and
                    // the other GONE after the pass.
                    boolean viewModelMMessageTabPositionInt0 = viewModelMMessageTabPositionGetValue == 0;
                    boolean viewModelMMessageTabPositionNotInt0 = viewModelMMessageTabPositionGetValue != 0;
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelMMessageTabPositionInt0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelMMessageTabPositionNotInt0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.mMessageTabPosition.getValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelMMessageTabPositionInt0ViewVISIBLEViewGONE = ((viewModelMMessageTabPositionInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.mMessageTabPosition.getValue() != 0 ? View.VISIBLE : View.GONE
                    viewModelMMessageTabPositionNotInt0ViewVISIBLEViewGONE = ((viewModelMMessageTabPositionNotInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title is not unboxed; a null LiveData or null value leaves the string null,
            // which is then passed to setText.
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mHomeTitle
                        viewModelMHomeTitle = viewModel.getMHomeTitle();
                    }
                    updateLiveDataRegistration(3, viewModelMHomeTitle);


                    if (viewModelMHomeTitle != null) {
                        // read viewModel.mHomeTitle.getValue()
                        viewModelMHomeTitleGetValue = viewModelMHomeTitle.getValue();
                    }
            }
            // Null LiveData or null value unboxes to false, hiding the contacts-window button.
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mContactsWindowBtn
                        viewModelMContactsWindowBtn = viewModel.getMContactsWindowBtn();
                    }
                    updateLiveDataRegistration(4, viewModelMContactsWindowBtn);

                    // read viewModel.mContactsWindowBtn.getValue()
                    boolean viewModelMContactsWindowBtnGetValue = safeUnbox(viewModelMContactsWindowBtn != null ? viewModelMContactsWindowBtn.getValue() : null);
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelMContactsWindowBtnGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read viewModel.mContactsWindowBtn.getValue() ? View.VISIBLE : View.GONE
                    viewModelMContactsWindowBtnViewVISIBLEViewGONE = ((viewModelMContactsWindowBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the money view's visibility depends on this value; its text comes from the
            // slot-1 block.
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mMoneyBtn
                        viewModelMMoneyBtn = viewModel.getMMoneyBtn();
                    }
                    updateLiveDataRegistration(5, viewModelMMoneyBtn);

                    // read viewModel.mMoneyBtn.getValue()
                    boolean viewModelMMoneyBtnGetValue = safeUnbox(viewModelMMoneyBtn != null ? viewModelMMoneyBtn.getValue() : null);
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelMMoneyBtnGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.mMoneyBtn.getValue() ? View.VISIBLE : View.GONE
                    viewModelMMoneyBtnViewVISIBLEViewGONE = ((viewModelMMoneyBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A false or null value makes the create-room button GONE.
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mCreateRoomBtn
                        viewModelMCreateRoomBtn = viewModel.getMCreateRoomBtn();
                    }
                    updateLiveDataRegistration(6, viewModelMCreateRoomBtn);

                    // read viewModel.mCreateRoomBtn.getValue()
                    boolean viewModelMCreateRoomBtnGetValue = safeUnbox(viewModelMCreateRoomBtn != null ? viewModelMCreateRoomBtn.getValue() : null);
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelMCreateRoomBtnGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // read viewModel.mCreateRoomBtn.getValue() ? View.VISIBLE : View.GONE
                    viewModelMCreateRoomBtnViewVISIBLEViewGONE = ((viewModelMCreateRoomBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A false or null value makes the contacts button GONE.
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mContactsBtn
                        viewModelMContactsBtn = viewModel.getMContactsBtn();
                    }
                    updateLiveDataRegistration(7, viewModelMContactsBtn);

                    // read viewModel.mContactsBtn.getValue()
                    boolean viewModelMContactsBtnGetValue = safeUnbox(viewModelMContactsBtn != null ? viewModelMContactsBtn.getValue() : null);
                if((dirtyFlags & 0xc080L) != 0) {
                    if(viewModelMContactsBtnGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.mContactsBtn.getValue() ? View.VISIBLE : View.GONE
                    viewModelMContactsBtnViewVISIBLEViewGONE = ((viewModelMContactsBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc900 adds banner bit 0x800 to the tab bit 0x100, so a banner change alone
            // also re-reads the tab position that decides whether the banner is shown.
            if ((dirtyFlags & 0xc900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mHomeTabPosition
                        viewModelMHomeTabPosition = viewModel.getMHomeTabPosition();
                    }
                    updateLiveDataRegistration(8, viewModelMHomeTabPosition);

                    // read viewModel.mHomeTabPosition.getValue() != 0
                    viewModelMHomeTabPositionNotInt0 = safeUnbox(viewModelMHomeTabPosition != null ? viewModelMHomeTabPosition.getValue() : null) != 0;
                // Bit 0x10000 (position 0) is the one high bit tested later: it gates the banner
                // block, so the banner LiveData is registered and read only while the position is
                // 0, or null, which unboxes to 0.
                if((dirtyFlags & 0xc900L) != 0) {
                    if(viewModelMHomeTabPositionNotInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // One value drives two views in opposite ways, computed below as a VISIBLE/GONE pair.
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mContactsTab
                        viewModelMContactsTab = viewModel.getMContactsTab();
                    }
                    updateLiveDataRegistration(9, viewModelMContactsTab);

                    // read viewModel.mContactsTab.getValue()
                    boolean viewModelMContactsTabGetValue = safeUnbox(viewModelMContactsTab != null ? viewModelMContactsTab.getValue() : null);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelMContactsTabGetValue) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.mContactsTab.getValue() ? View.GONE : View.VISIBLE
                    viewModelMContactsTabViewGONEViewVISIBLE = ((viewModelMContactsTabGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.mContactsTab.getValue() ? View.VISIBLE : View.GONE
                    viewModelMContactsTabViewVISIBLEViewGONE = ((viewModelMContactsTabGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A false or null value hides the percentage row.
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPercentageShow
                        viewModelMPercentageShow = viewModel.getMPercentageShow();
                    }
                    updateLiveDataRegistration(10, viewModelMPercentageShow);

                    // read viewModel.mPercentageShow.getValue()
                    boolean viewModelMPercentageShowGetValue = safeUnbox(viewModelMPercentageShow != null ? viewModelMPercentageShow.getValue() : null);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelMPercentageShowGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read viewModel.mPercentageShow.getValue() ? View.VISIBLE : View.GONE
                    viewModelMPercentageShowViewVISIBLEViewGONE = ((viewModelMPercentageShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd000 is 0x8000, 0x4000 and slot bit 0x1000; the value feeds setEnabled, with
            // null read as false.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPercentageEnabled
                        viewModelMPercentageEnabled = viewModel.getMPercentageEnabled();
                    }
                    updateLiveDataRegistration(12, viewModelMPercentageEnabled);

                    // read viewModel.mPercentageEnabled.getValue()
                    viewModelMPercentageEnabledGetValue = safeUnbox(viewModelMPercentageEnabled != null ? viewModelMPercentageEnabled.getValue() : null);
            }
        }
        // the banner is only read while the home tab position is 0
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mBanner
                    viewModelMBanner = viewModel.getMBanner();
                }
                // The banner registration is updated only on passes where the tab position is 0;
                // on other passes its earlier registration is left as it was.
                updateLiveDataRegistration(11, viewModelMBanner);


                // A null LiveData leaves the list null, which the size check below counts as 0
                // items.
                if (viewModelMBanner != null) {
                    // read viewModel.mBanner.getValue()
                    viewModelMBannerGetValue = viewModelMBanner.getValue();
                }

                // read viewModel.mBanner.getValue().size() > 0
                boolean viewModelMBannerSizeInt0 = (viewModelMBannerGetValue != null ? viewModelMBannerGetValue.size() : 0) > 0;
            // Example: a list of 3 items gives size 3 > 0, so VISIBLE; an empty or null list gives
            // INVISIBLE, keeping the space laid out.
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewModelMBannerSizeInt0) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // read viewModel.mBanner.getValue().size() > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelMBannerSizeInt0ViewVISIBLEViewINVISIBLE = ((viewModelMBannerSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: tab position 2 gives INVISIBLE whatever the banner holds; position 0 with 3
        // banner items gives VISIBLE, and position 0 with none gives INVISIBLE.
        if ((dirtyFlags & 0xc900L) != 0) {
                // read viewModel.mHomeTabPosition.getValue() != 0 ? View.INVISIBLE : banner visibility
                homeBannerLlVisibility = ((viewModelMHomeTabPositionNotInt0) ? (android.view.View.INVISIBLE) : (viewModelMBannerSizeInt0ViewVISIBLEViewINVISIBLE));
        }
        if ((dirtyFlags & 0xc900L) != 0) {

            // Applied under the same 0xc900 mask that computed it, so a stale default is never
            // written.
            this.homeBannerLl.setVisibility(homeBannerLlVisibility);
        }
        // Click listeners are attached only on a full rebind, because the listener objects never
        // change and read mOnClick only when clicked.
        if ((dirtyFlags & 0x8000L) != 0) {

            ViewClickUtils.setOnClick(this.homeBannerLl, mCallback10);
            ViewClickUtils.setOnClick(this.homeContactsBtn, mCallback6);
            ViewClickUtils.setOnClick(this.homeCreateRoomBtn, mCallback9);
            ViewClickUtils.setOnClick(this.homeFragmentChatMessageBtn, mCallback1);
            ViewClickUtils.setOnClick(this.homeFragmentChatRecommendBtn, mCallback3);
            ViewClickUtils.setOnClick(this.homeInviteClaimBtn, mCallback8);
            ViewClickUtils.setOnClick(this.homeMoney, mCallback5);
            ViewClickUtils.setOnClick(this.homePercentageLl, mCallback4);
            ViewClickUtils.setOnClick(this.homeTitleContactsWindowBtn, mCallback7);
        }
        // With mContactsTab true the chat container is VISIBLE and the title text GONE; with false
        // or null, the reverse.
        if ((dirtyFlags & 0xc200L) != 0) {

            this.homeChatCl.setVisibility(viewModelMContactsTabViewVISIBLEViewGONE);
            this.homeFmPartyTv.setVisibility(viewModelMContactsTabViewGONEViewVISIBLE);
        }
        // Uses the value computed under the same 0xc080 mask.
        if ((dirtyFlags & 0xc080L) != 0) {

            this.homeContactsBtn.setVisibility(viewModelMContactsBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.homeCreateRoomBtn.setVisibility(viewModelMCreateRoomBtnViewVISIBLEViewGONE);
        }
        // The title text goes on the same view whose visibility is set from mContactsTab above.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeFmPartyTv, viewModelMHomeTitleGetValue);
        }
        // Message tab position 0 shows the message indicator; any other value shows the recommend
        // indicator.
        if ((dirtyFlags & 0xc004L) != 0) {

            this.homeFragmentChatMessageIndicator.setVisibility(viewModelMMessageTabPositionInt0ViewVISIBLEViewGONE);
            this.homeFragmentChatRecommendIndicator.setVisibility(viewModelMMessageTabPositionNotInt0ViewVISIBLEViewGONE);
        }
        // The invite-claim button is shown only when mInvite is true.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.homeInviteClaimBtn.setVisibility(viewModelMInviteViewVISIBLEViewGONE);
        }
        // The money view gets its text from mMoney and, below, its visibility from mMoneyBtn,
        // under separate masks.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMoney, viewModelMMoneyToString);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.homeMoney.setVisibility(viewModelMMoneyBtnViewVISIBLEViewGONE);
        }
        // Enabled state and visibility of the percentage row come from two separate LiveData
        // values.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.homePercentageLl.setEnabled(viewModelMPercentageEnabledGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.homePercentageLl.setVisibility(viewModelMPercentageShowViewVISIBLEViewGONE);
        }
        // Contacts-window button visibility follows mContactsWindowBtn, GONE when null.
        if ((dirtyFlags & 0xc010L) != 0) {

            this.homeTitleContactsWindowBtn.setVisibility(viewModelMContactsWindowBtnViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which view was clicked; every case forwards the click to the same
        // mOnClick, so that listener tells views apart by the View argument it receives.
        switch(sourceId) {
            // Id 6 comes from the contacts-window button; mOnClick is read into a local once so
            // the null check and the call see the same value even if setOnClick runs in between.
            case 6: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick1 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull1 = false;



                onClickJavaLangObjectNull1 = (onClick1) != (null);
                if (onClickJavaLangObjectNull1) {



                    onClick1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from the chat recommend button; nothing happens while mOnClick is null.
            case 2: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick2 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull2 = false;



                onClickJavaLangObjectNull2 = (onClick2) != (null);
                if (onClickJavaLangObjectNull2) {



                    onClick2.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from the invite-claim button.
            case 7: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick3 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull3 = false;



                onClickJavaLangObjectNull3 = (onClick3) != (null);
                if (onClickJavaLangObjectNull3) {



                    onClick3.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the percentage row; a disabled row set through setEnabled(false) may
            // still receive clicks depending on how ViewClickUtils attaches the listener, so the
            // check here is only for null.
            case 3: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick4 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull4 = false;



                onClickJavaLangObjectNull4 = (onClick4) != (null);
                if (onClickJavaLangObjectNull4) {



                    onClick4.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from the create-room button.
            case 8: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick5 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull5 = false;



                onClickJavaLangObjectNull5 = (onClick5) != (null);
                if (onClickJavaLangObjectNull5) {



                    onClick5.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the money view.
            case 4: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick6 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull6 = false;



                onClickJavaLangObjectNull6 = (onClick6) != (null);
                if (onClickJavaLangObjectNull6) {



                    onClick6.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from the banner container.
            case 9: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick7 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull7 = false;



                onClickJavaLangObjectNull7 = (onClick7) != (null);
                if (onClickJavaLangObjectNull7) {



                    onClick7.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from the contacts button.
            case 5: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick8 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull8 = false;



                onClickJavaLangObjectNull8 = (onClick8) != (null);
                if (onClickJavaLangObjectNull8) {



                    onClick8.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from the chat message button.
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick9 = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull9 = false;



                onClickJavaLangObjectNull9 = (onClick9) != (null);
                if (onClickJavaLangObjectNull9) {



                    onClick9.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
