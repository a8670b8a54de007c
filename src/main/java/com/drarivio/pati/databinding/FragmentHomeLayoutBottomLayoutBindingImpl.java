/*
 * Binds a home-screen bottom panel layout to a HomeViewModel and a single click listener. Ten
 * LiveData values from the view model drive the visibility, text and background of badges,
 * counters and groups, and fourteen clickable views all forward their clicks to that one listener.
 * Changes are recorded as bits in one dirty-flag word, set under the object's lock by the variable
 * setters, by onFieldChange when an observed LiveData fires, or by invalidateAll. executeBindings
 * takes and clears that word, re-reads and re-registers only the LiveData whose bits are set, and
 * writes results only to the affected views. Some values are read only after another value picks a
 * branch, and that branch is recorded in higher bits of a local copy of the word.
 */
package com.drarivio.pati.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.drarivio.pati.BR;
import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;
import com.drarivio.pati.model.FriendPlayBean;
import com.drarivio.pati.viewmodel.HomeViewModel;

import common.view.binding.adapter.ViewClickUtils;

import java.util.List;

/**
 * Keeps the flag word, the three views not exposed by the superclass and the fourteen click
 * listeners, and acts as the target every listener calls back into through
 * _internalCallbackOnClick.
 */
public class FragmentHomeLayoutBottomLayoutBindingImpl extends FragmentHomeLayoutBottomLayoutBinding implements OnClickListener.Listener {

    /**
     * Null is passed to mapBindings as the included-layouts table, so no included layout is wired
     * here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that are located by id to fixed slots 27 to 56 of the bindings
     * array. Slots 0 to 26 hold views found by their binding tags. Each slot number here must
     * match the index the constructor reads for that view, or the wrong view is cast into a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 27 up to 56, which is one below the slot count of 57 passed to
        // mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 27);
        sViewsWithIds.put(R.id.personal_rl, 28);
        sViewsWithIds.put(R.id.personalImage, 29);
        sViewsWithIds.put(R.id.personal_pet_img, 30);
        sViewsWithIds.put(R.id.home_main_bottom_tab_ll, 31);
        sViewsWithIds.put(R.id.home_party_parent_bg, 32);
        sViewsWithIds.put(R.id.home_party_iv, 33);
        sViewsWithIds.put(R.id.home_party_tv, 34);
        sViewsWithIds.put(R.id.home_surprise_box_cl, 35);
        sViewsWithIds.put(R.id.home_surprise_box_parent_bg, 36);
        sViewsWithIds.put(R.id.home_surprise_box_iv, 37);
        sViewsWithIds.put(R.id.home_surprise_box_tv, 38);
        sViewsWithIds.put(R.id.home_task_cl, 39);
        sViewsWithIds.put(R.id.home_task_parent_bg, 40);
        sViewsWithIds.put(R.id.home_task_iv, 41);
        sViewsWithIds.put(R.id.home_task_tv, 42);
        sViewsWithIds.put(R.id.home_chat_cl, 43);
        sViewsWithIds.put(R.id.home_chat_parent_bg, 44);
        sViewsWithIds.put(R.id.home_chat_iv, 45);
        sViewsWithIds.put(R.id.home_chat_tv, 46);
        sViewsWithIds.put(R.id.unReadCount, 47);
        sViewsWithIds.put(R.id.friend_play_rv, 48);
        sViewsWithIds.put(R.id.wishing_well_icon_title, 49);
        sViewsWithIds.put(R.id.reward_video_group, 50);
        sViewsWithIds.put(R.id.reward_video_icon_title_iv, 51);
        sViewsWithIds.put(R.id.reward_video_progress, 52);
        sViewsWithIds.put(R.id.grand_stage_icon_title, 53);
        sViewsWithIds.put(R.id.personal_pet_adopt_hint, 54);
        sViewsWithIds.put(R.id.guide_bottom, 55);
        sViewsWithIds.put(R.id.guide_img, 56);
    }
    // dirty flags
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Text view in slot 13. It is shown only while the friend-play list is empty or missing, as
     * worked out in executeBindings.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Image view in slot 15. It always takes the same visibility as friendPlayParent.
     */
    @NonNull
    private final ImageView mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener field holds a source id that reaches _internalCallbackOnClick. Field suffixes
     * and ids differ (this field uses id 6), so match listeners by the id given in the
     * constructor, not by the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Public entry point. It maps the root's 57 view slots (0 to 56) into an array and hands that
     * array to the private constructor.
     */
    public FragmentHomeLayoutBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null and sViewsWithIds supplies the id-located views, so the array holds
        // tagged views in slots 0 to 26 and id-located views in slots 27 to 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLayoutBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields. It matches the local field ids 0 to 9
        // handled in onFieldChange and the ten registration slots used in executeBindings. The
        // views that follow are cast from their mapped slots in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag on each tagged view once it has been mapped into a field, so the tag no
        // longer marks it as a binding target.
        this.bulletinBoardParent.setTag(null);
        this.bulletinBoardStatus.setTag(null);
        this.friendPlayCloseIv.setTag(null);
        this.friendPlayCountTv.setTag(null);
        this.friendPlayParent.setTag(null);
        this.friendPlayRvCl.setTag(null);
        this.friendTipsTv.setTag(null);
        this.grandStageGroup.setTag(null);
        this.grandStageParent.setTag(null);
        this.homeChatParent.setTag(null);
        this.homePartyParent.setTag(null);
        this.homeSurpriseBoxParent.setTag(null);
        this.homeTaskCount.setTag(null);
        this.homeTaskParent.setTag(null);
        // The root and slots 13 and 15 are kept in this class's own fields rather than the
        // superclass's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.personalImageClick.setTag(null);
        this.personalImageClick2.setTag(null);
        this.personalPetHint.setTag(null);
        this.rewardVideoParent.setTag(null);
        this.surpriseBoxCount.setTag(null);
        this.taskGold.setTag(null);
        this.wishingWellGroup.setTag(null);
        this.wishingWellImageHint.setTag(null);
        this.wishingWellParent.setTag(null);
        this.wishingWellTextHint.setTag(null);
        // Tags the root view with this binding object so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 6);
        // Each listener wraps this object and a source id. The fourteen ids 1 to 14 are each used
        // once, and every one ends up in the same switch in _internalCallbackOnClick.
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 11);
        mCallback7 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 14);
        mCallback16 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 12);
        mCallback14 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 13);
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the starting flag value of -1 with the full-refresh bit and schedules the first
        // pass. That pass computes every value and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flag word with only the full-refresh bit 0x1000. Every update mask in
     * executeBindings includes that bit, so one pass recomputes every value, re-registers every
     * observed LiveData it reads and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any bits already pending are folded into this
                // single full refresh.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, from a setter call, a field change or
     * invalidateAll until executeBindings clears the word.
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
     * Routes a variable id to its typed setter: 18 goes to setOnClick and 28 goes to setViewModel.
     * Any other id returns false and changes nothing. An object of the wrong type for a known id
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x400. No update mask in executeBindings includes 0x400, so
     * the rebind it requests changes no view. The new listener still takes effect, because each
     * click reads mOnClick at the moment it happens.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x800. Every value mask includes that bit, so the next
     * pass re-reads all ten LiveData from the new model and moves each observer registration to
     * it. With a null model every read yields null, each slot stops observing, and all values fall
     * back to false or 0.
     */
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sends a change from observed slot N to the handler that sets bit 1<<N (slot 0 sets 0x1, slot
     * 9 sets 0x200). An unknown slot returns false, so no rebind is requested. These slot numbers
     * must match the updateLiveDataRegistration calls in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMFinishedMissions((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMFreeLotteryCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMFriendPlay((androidx.lifecycle.LiveData<java.util.List<com.drarivio.pati.model.FriendPlayBean>>) object, fieldId);
            case 4 :
                return onChangeViewModelMFriendsSwitchStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMShowDance((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMWishingWellGroup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMNotClaimMissions((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelMWish((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMWishAwardToClaim((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the bit; returning true asks the base class to
     * schedule a rebind. The other nine handlers follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelSignStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSignStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. It feeds taskGold's visibility and, together with slot 7, the visibility of
     * homeTaskCount.
     */
    private boolean onChangeViewModelMFinishedMissions(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMFinishedMissions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. It feeds the surprise-box count text and its visibility.
     */
    private boolean onChangeViewModelMFreeLotteryCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMFreeLotteryCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. It feeds both friend-play texts and the swap between friendTipsTv and
     * mboundView13.
     */
    private boolean onChangeViewModelMFriendPlay(androidx.lifecycle.LiveData<java.util.List<com.drarivio.pati.model.FriendPlayBean>> ViewModelMFriendPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. It feeds the visibility of friendPlayParent and mboundView15.
     */
    private boolean onChangeViewModelMFriendsSwitchStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMFriendsSwitchStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. It feeds the visibility of grandStageGroup.
     */
    private boolean onChangeViewModelMShowDance(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMShowDance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. It feeds the visibility of wishingWellGroup.
     */
    private boolean onChangeViewModelMWishingWellGroup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMWishingWellGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. It feeds the homeTaskCount text, and through mask 0x1882 also that view's
     * visibility.
     */
    private boolean onChangeViewModelMNotClaimMissions(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMNotClaimMissions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. It feeds both wishing-well hint visibilities, which read it only when no
     * award is waiting.
     */
    private boolean onChangeViewModelMWish(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMWish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. It feeds the hint text and background and, together with slot 8, both
     * hint visibilities.
     */
    private boolean onChangeViewModelMWishAwardToClaim(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMWishAwardToClaim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. First it computes values whose input bits are set. Next it resolves
     * values that depend on branch bits picked in the first stage. Last it writes results into
     * views under the same masks. Each mask is the input's own bit plus 0x800 (new view model) and
     * 0x1000 (full refresh). Locals start as VISIBLE (0), null or false, and each view write is
     * guarded by the same mask as the block that computes its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        HomeViewModel viewModel = mViewModel;
        // Declared here because two blocks may read mNotClaimMissions in one pass: the count-text
        // block and the branch block that runs when no missions are finished.
        LiveData<Integer> viewModelMNotClaimMissions = null;
        Integer viewModelMNotClaimMissionsValue = null;
        Drawable wishingWellTextHintBackground = null;
        String wishingWellTextHintText = null;
        String homeTaskCountText = null;
        String surpriseBoxCountText = null;
        String friendPlayCountText = null;
        String friendTipsText = null;
        // Kept outside its block because the hint visibilities combine it with the mWish result
        // after the branch stage.
        boolean viewModelMWishAwardToClaimValue = false;
        // Kept outside its block because homeTaskCount's visibility is resolved after the branch
        // stage.
        boolean viewModelMFinishedMissionsInt0 = false;
        int bulletinBoardStatusVisibility = 0;
        int taskGoldVisibility = 0;
        int surpriseBoxCountVisibility = 0;
        int friendTipsTvVisibility = 0;
        int mboundView13Visibility = 0;
        int friendPlayParentVisibility = 0;
        int grandStageGroupVisibility = 0;
        int wishingWellGroupVisibility = 0;
        int notClaimMissionsVisibility = 0;
        int wishVisibility = 0;
        int wishingWellImageHintVisibility = 0;
        int wishingWellTextHintVisibility = 0;
        int homeTaskCountVisibility = 0;

        // 0x1bff covers all ten LiveData bits plus 0x800 and 0x1000 and leaves out only 0x400, so
        // a change of listener alone skips every read.
        if ((dirtyFlags & 0x1bffL) != 0) {

                // Sign status: true hides bulletinBoardStatus as INVISIBLE, keeping its space, and
                // false or no value shows it.
                if ((dirtyFlags & 0x1801L) != 0) {
                        LiveData<Boolean> viewModelSignStatus = null;
                        if (viewModel != null) {
                            // read viewModel.signStatus
                            viewModelSignStatus = viewModel.getSignStatus();
                        }
                        // Points observer slot 0 at the current LiveData and replaces any earlier
                        // one, so later changes come back through onFieldChange with id 0. With no
                        // view model it is given null and the slot stops observing.
                        updateLiveDataRegistration(0, viewModelSignStatus);

                        // safeUnbox turns a missing LiveData or a null value into false.
                        boolean viewModelSignStatusValue = ViewDataBinding.safeUnbox(viewModelSignStatus != null ? viewModelSignStatus.getValue() : null);
                        if ((dirtyFlags & 0x1801L) != 0) {
                            // Records which outcome was taken in a local branch bit; the same
                            // pattern follows each boolean below.
                            if (viewModelSignStatusValue) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        // read viewModel.signStatus.getValue()?View.INVISIBLE:View.VISIBLE
                        bulletinBoardStatusVisibility = viewModelSignStatusValue ? View.INVISIBLE : View.VISIBLE;
                }
                // Mask 0x1882 adds mNotClaimMissions (0x80) because homeTaskCount's visibility
                // depends on both values. A change to either one therefore re-reads finished
                // missions.
                if ((dirtyFlags & 0x1882L) != 0) {
                        LiveData<Integer> viewModelMFinishedMissions = null;
                        if (viewModel != null) {
                            // read viewModel.mFinishedMissions
                            viewModelMFinishedMissions = viewModel.getMFinishedMissions();
                        }
                        updateLiveDataRegistration(1, viewModelMFinishedMissions);

                        // read (viewModel.mFinishedMissions.getValue()>0)
                        viewModelMFinishedMissionsInt0 = ViewDataBinding.safeUnbox(viewModelMFinishedMissions != null ? viewModelMFinishedMissions.getValue() : null) > 0;
                        // Narrower mask 0x1802, because taskGold depends only on finished
                        // missions.
                        if ((dirtyFlags & 0x1802L) != 0) {
                            if (viewModelMFinishedMissionsInt0) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // 0x20000000000 (no finished missions) triggers the later read of whether
                        // mNotClaimMissions is above 0. 0x40000000000 lets that read be skipped,
                        // since the task count is hidden anyway.
                        if ((dirtyFlags & 0x1882L) != 0) {
                            if (viewModelMFinishedMissionsInt0) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x1802L) != 0) {
                            // read (viewModel.mFinishedMissions.getValue()>0)?View.VISIBLE:View.INVISIBLE
                            taskGoldVisibility = viewModelMFinishedMissionsInt0 ? View.VISIBLE : View.INVISIBLE;
                        }
                }
                // Example: a count of 3 shows "3" and is VISIBLE. A count of 0 or no value shows
                // "0" but is INVISIBLE, so the badge keeps its layout space.
                if ((dirtyFlags & 0x1804L) != 0) {
                        LiveData<Integer> viewModelMFreeLotteryCount = null;
                        if (viewModel != null) {
                            // read viewModel.mFreeLotteryCount
                            viewModelMFreeLotteryCount = viewModel.getMFreeLotteryCount();
                        }
                        updateLiveDataRegistration(2, viewModelMFreeLotteryCount);

                        // A missing LiveData or a null value unboxes to 0.
                        int viewModelMFreeLotteryCountValue = ViewDataBinding.safeUnbox(viewModelMFreeLotteryCount != null ? viewModelMFreeLotteryCount.getValue() : null);
                        // read (viewModel.mFreeLotteryCount.getValue()>0)
                        boolean viewModelMFreeLotteryCountInt0 = viewModelMFreeLotteryCountValue > 0;
                        // read java.lang.Integer.toString(viewModel.mFreeLotteryCount.getValue())
                        surpriseBoxCountText = Integer.toString(viewModelMFreeLotteryCountValue);
                        if ((dirtyFlags & 0x1804L) != 0) {
                            if (viewModelMFreeLotteryCountInt0) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        // read (viewModel.mFreeLotteryCount.getValue()>0)?View.VISIBLE:View.INVISIBLE
                        surpriseBoxCountVisibility = viewModelMFreeLotteryCountInt0 ? View.VISIBLE : View.INVISIBLE;
                }
                // Friend-play list: its size drives two texts and swaps which of friendTipsTv and
                // mboundView13 is shown.
                if ((dirtyFlags & 0x1808L) != 0) {
                        LiveData<List<FriendPlayBean>> viewModelMFriendPlay = null;
                        if (viewModel != null) {
                            // read viewModel.mFriendPlay
                            viewModelMFriendPlay = viewModel.getMFriendPlay();
                        }
                        updateLiveDataRegistration(3, viewModelMFriendPlay);

                        List<FriendPlayBean> viewModelMFriendPlayValue = null;
                        if (viewModelMFriendPlay != null) {
                            // read viewModel.mFriendPlay.getValue()
                            viewModelMFriendPlayValue = viewModelMFriendPlay.getValue();
                        }
                        // Stays 0 when either the LiveData or its list is null, so a missing list
                        // and an empty list look the same.
                        int viewModelMFriendPlaySize = 0;
                        if (viewModelMFriendPlayValue != null) {
                            // read viewModel.mFriendPlay.getValue().size()
                            viewModelMFriendPlaySize = viewModelMFriendPlayValue.size();
                        }
                        // read viewModel.mFriendPlay.getValue().size()>0
                        boolean viewModelMFriendPlaySizeInt0 = viewModelMFriendPlaySize > 0;
                        // Used as the tips text and also as the suffix of the count text below.
                        friendTipsText = Integer.toString(viewModelMFriendPlaySize);
                        if ((dirtyFlags & 0x1808L) != 0) {
                            // Sets two branch bits, one for each of the two visibilities derived
                            // below.
                            if (viewModelMFriendPlaySizeInt0) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        // Example: two entries show friendTipsTv with "2" and set mboundView13 to
                        // INVISIBLE. An empty or missing list removes friendTipsTv (GONE) and
                        // shows mboundView13.
                        friendTipsTvVisibility = viewModelMFriendPlaySizeInt0 ? View.VISIBLE : View.GONE;
                        mboundView13Visibility = viewModelMFriendPlaySizeInt0 ? View.INVISIBLE : View.VISIBLE;
                        // The count text is a fixed prefix, two spaces, then the size, so an empty
                        // list ends in "  0".
                        friendPlayCountText = "\u597d\u53cb\u5728\u73a9  " + friendTipsText;
                }
                // Switch status: one result drives friendPlayParent and mboundView15, both VISIBLE
                // when true and GONE, taking no space, when false or missing.
                if ((dirtyFlags & 0x1810L) != 0) {
                        LiveData<Boolean> viewModelMFriendsSwitchStatus = null;
                        if (viewModel != null) {
                            // read viewModel.mFriendsSwitchStatus
                            viewModelMFriendsSwitchStatus = viewModel.getMFriendsSwitchStatus();
                        }
                        updateLiveDataRegistration(4, viewModelMFriendsSwitchStatus);

                        boolean viewModelMFriendsSwitchStatusValue = ViewDataBinding.safeUnbox(viewModelMFriendsSwitchStatus != null ? viewModelMFriendsSwitchStatus.getValue() : null);
                        if ((dirtyFlags & 0x1810L) != 0) {
                            if (viewModelMFriendsSwitchStatusValue) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        // read viewModel.mFriendsSwitchStatus.getValue()?View.VISIBLE:View.GONE
                        friendPlayParentVisibility = viewModelMFriendsSwitchStatusValue ? View.VISIBLE : View.GONE;
                }
                // true shows grandStageGroup; false or no value removes it with GONE.
                if ((dirtyFlags & 0x1820L) != 0) {
                        LiveData<Boolean> viewModelMShowDance = null;
                        if (viewModel != null) {
                            // read viewModel.mShowDance
                            viewModelMShowDance = viewModel.getMShowDance();
                        }
                        updateLiveDataRegistration(5, viewModelMShowDance);

                        boolean viewModelMShowDanceValue = ViewDataBinding.safeUnbox(viewModelMShowDance != null ? viewModelMShowDance.getValue() : null);
                        if ((dirtyFlags & 0x1820L) != 0) {
                            if (viewModelMShowDanceValue) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        // read viewModel.mShowDance.getValue()?View.VISIBLE:View.GONE
                        grandStageGroupVisibility = viewModelMShowDanceValue ? View.VISIBLE : View.GONE;
                }
                // true shows wishingWellGroup; false or no value removes it with GONE.
                if ((dirtyFlags & 0x1840L) != 0) {
                        LiveData<Boolean> viewModelMWishingWellGroup = null;
                        if (viewModel != null) {
                            // read viewModel.mWishingWellGroup
                            viewModelMWishingWellGroup = viewModel.getMWishingWellGroup();
                        }
                        updateLiveDataRegistration(6, viewModelMWishingWellGroup);

                        boolean viewModelMWishingWellGroupValue = ViewDataBinding.safeUnbox(viewModelMWishingWellGroup != null ? viewModelMWishingWellGroup.getValue() : null);
                        if ((dirtyFlags & 0x1840L) != 0) {
                            if (viewModelMWishingWellGroupValue) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        // read viewModel.mWishingWellGroup.getValue()?View.VISIBLE:View.GONE
                        wishingWellGroupVisibility = viewModelMWishingWellGroupValue ? View.VISIBLE : View.GONE;
                }
                // Computes only the count text. Whether the count is shown depends on finished
                // missions and is resolved after the branch stage.
                if ((dirtyFlags & 0x1880L) != 0) {

                        // Writes the shared local declared at the top of the pass, which the
                        // branch block may overwrite with the same LiveData.
                        if (viewModel != null) {
                            // read viewModel.mNotClaimMissions
                            viewModelMNotClaimMissions = viewModel.getMNotClaimMissions();
                        }
                        updateLiveDataRegistration(7, viewModelMNotClaimMissions);

                        // A null value is kept as null here and unboxed to 0 on the next line,
                        // giving the text "0".
                        if (viewModelMNotClaimMissions != null) {
                            // read viewModel.mNotClaimMissions.getValue()
                            viewModelMNotClaimMissionsValue = viewModelMNotClaimMissions.getValue();
                        }

                        // read java.lang.Integer.toString(viewModel.mNotClaimMissions.getValue())
                        homeTaskCountText = Integer.toString(ViewDataBinding.safeUnbox(viewModelMNotClaimMissionsValue));
                }
                // Mask 0x1b00 includes mWish (0x100) because the hint visibilities combine both
                // values. The text and background, under mask 0x1a00, depend on the award alone.
                if ((dirtyFlags & 0x1b00L) != 0) {
                        LiveData<Boolean> viewModelMWishAwardToClaim = null;
                        if (viewModel != null) {
                            // read viewModel.mWishAwardToClaim
                            viewModelMWishAwardToClaim = viewModel.getMWishAwardToClaim();
                        }
                        // Registers slot 9 here. Slot 8 (mWish) is registered only when the branch
                        // stage reads it.
                        updateLiveDataRegistration(9, viewModelMWishAwardToClaim);

                        // read viewModel.mWishAwardToClaim.getValue()
                        viewModelMWishAwardToClaimValue = ViewDataBinding.safeUnbox(viewModelMWishAwardToClaim != null ? viewModelMWishAwardToClaim.getValue() : null);
                        // false sets 0x20000000, which with 0x200000 makes up the 0x20200000 mask
                        // that triggers reading mWish below.
                        if ((dirtyFlags & 0x1b00L) != 0) {
                            if (viewModelMWishAwardToClaimValue) {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                        // 0x1a00 leaves out the mWish bit, so a change to mWish alone keeps the
                        // current text and background.
                        if ((dirtyFlags & 0x1a00L) != 0) {
                            if (viewModelMWishAwardToClaimValue) {
                                    dirtyFlags |= 0x1000000000L;
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                        // Award waiting: a one-character label on the unread-count badge
                        // background. No award: empty text on the wish-sign background.
                        if ((dirtyFlags & 0x1a00L) != 0) {
                            // read viewModel.mWishAwardToClaim.getValue()?"\u9886":""
                            wishingWellTextHintText = viewModelMWishAwardToClaimValue ? "\u9886" : "";
                            // read viewModel.mWishAwardToClaim.getValue()?@drawable/conversation_list_item_unread_count_bg:@drawable/home_bottom_wish_sign01
                            wishingWellTextHintBackground = AppCompatResources.getDrawable(wishingWellTextHint.getContext(), viewModelMWishAwardToClaimValue ? R.drawable.conversation_list_item_unread_count_bg : R.drawable.home_bottom_wish_sign01);
                        }
                }
        }
        // only needed when no missions are finished
        if ((dirtyFlags & 0x20000000000L) != 0) {

                // Re-reads mNotClaimMissions because the count block may not have run in this
                // pass, for example when only finished missions changed.
                if (viewModel != null) {
                    // read viewModel.mNotClaimMissions
                    viewModelMNotClaimMissions = viewModel.getMNotClaimMissions();
                }
                // Registers slot 7 again so it is observed even when only this branch read it.
                updateLiveDataRegistration(7, viewModelMNotClaimMissions);

                if (viewModelMNotClaimMissions != null) {
                    // read viewModel.mNotClaimMissions.getValue()
                    viewModelMNotClaimMissionsValue = viewModelMNotClaimMissions.getValue();
                }

                // read (viewModel.mNotClaimMissions.getValue()>0)
                boolean viewModelMNotClaimMissionsInt0 = ViewDataBinding.safeUnbox(viewModelMNotClaimMissionsValue) > 0;
                // Example: 2 unclaimed gives VISIBLE; 0 or null gives INVISIBLE.
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    if (viewModelMNotClaimMissionsInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read (viewModel.mNotClaimMissions.getValue()>0)?View.VISIBLE:View.INVISIBLE
                notClaimMissionsVisibility = viewModelMNotClaimMissionsInt0 ? View.VISIBLE : View.INVISIBLE;
        }
        // only needed when no wish award is waiting
        if ((dirtyFlags & 0x20200000L) != 0) {

                // Reached only when the award is false in this pass. mWish then decides the
                // visibility of both hints.
                LiveData<Boolean> viewModelMWish = null;
                if (viewModel != null) {
                    // read viewModel.mWish
                    viewModelMWish = viewModel.getMWish();
                }
                // Slot 8 is registered only here, so it is re-pointed only in passes where the
                // award is false.
                updateLiveDataRegistration(8, viewModelMWish);

                // A missing LiveData or null value reads as false, which gives INVISIBLE.
                boolean viewModelMWishValue = ViewDataBinding.safeUnbox(viewModelMWish != null ? viewModelMWish.getValue() : null);
                if ((dirtyFlags & 0x20200000L) != 0) {
                    if (viewModelMWishValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // read viewModel.mWish.getValue()?View.VISIBLE:View.INVISIBLE
                wishVisibility = viewModelMWishValue ? View.VISIBLE : View.INVISIBLE;
        }
        // Combines award and wish. Award true shows the text hint and hides the image hint. Award
        // false gives both hints the mWish result: VISIBLE if true, otherwise INVISIBLE.
        if ((dirtyFlags & 0x1b00L) != 0) {
                wishingWellImageHintVisibility = viewModelMWishAwardToClaimValue ? View.INVISIBLE : wishVisibility;
                wishingWellTextHintVisibility = viewModelMWishAwardToClaimValue ? View.VISIBLE : wishVisibility;
        }
        // Example: 1 finished mission hides the task count whatever the unclaimed count. With 0
        // finished and 2 unclaimed it is shown; with 0 unclaimed it is hidden. Each hidden case
        // uses INVISIBLE and keeps layout space.
        if ((dirtyFlags & 0x1882L) != 0) {
                homeTaskCountVisibility = viewModelMFinishedMissionsInt0 ? View.INVISIBLE : notClaimMissionsVisibility;
        }
        // batch finished

        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only on a full refresh (0x1000), because the listener objects
            // never change. A new onClick listener reaches them through mOnClick at click time
            // instead.
            ViewClickUtils.setOnClick(this.bulletinBoardParent, mCallback7);
            ViewClickUtils.setOnClick(this.friendPlayCloseIv, mCallback14);
            ViewClickUtils.setOnClick(this.friendPlayParent, mCallback9);
            ViewClickUtils.setOnClick(this.friendPlayRvCl, mCallback10);
            ViewClickUtils.setOnClick(this.grandStageParent, mCallback12);
            ViewClickUtils.setOnClick(this.homeChatParent, mCallback15);
            ViewClickUtils.setOnClick(this.homePartyParent, mCallback16);
            ViewClickUtils.setOnClick(this.homeSurpriseBoxParent, mCallback5);
            ViewClickUtils.setOnClick(this.homeTaskParent, mCallback11);
            ViewClickUtils.setOnClick(this.personalImageClick, mCallback3);
            ViewClickUtils.setOnClick(this.personalImageClick2, mCallback1);
            ViewClickUtils.setOnClick(this.personalPetHint, mCallback6);
            ViewClickUtils.setOnClick(this.rewardVideoParent, mCallback8);
            ViewClickUtils.setOnClick(this.wishingWellParent, mCallback13);
        }
        // View writes use the same masks as the computations above. Each view is therefore touched
        // only when one of its inputs, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.bulletinBoardStatus.setVisibility(bulletinBoardStatusVisibility);
        }
        // Both friend-play texts and the tips/mboundView13 swap come from the same size value.
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.friendPlayCountTv, friendPlayCountText);
            TextViewBindingAdapter.setText(this.friendTipsTv, friendTipsText);
            this.friendTipsTv.setVisibility(friendTipsTvVisibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
        }
        // friendPlayParent and mboundView15 always receive the same visibility.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.friendPlayParent.setVisibility(friendPlayParentVisibility);
            this.mboundView15.setVisibility(friendPlayParentVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.grandStageGroup.setVisibility(grandStageGroupVisibility);
        }
        // The task count text and its visibility use different masks. The text follows only the
        // unclaimed count, while the visibility also follows finished missions.
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.homeTaskCount, homeTaskCountText);
        }
        if ((dirtyFlags & 0x1882L) != 0) {

            this.homeTaskCount.setVisibility(homeTaskCountVisibility);
        }
        // Text and visibility come from the same count, so they update together.
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.surpriseBoxCount, surpriseBoxCountText);
            this.surpriseBoxCount.setVisibility(surpriseBoxCountVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.taskGold.setVisibility(taskGoldVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.wishingWellGroup.setVisibility(wishingWellGroupVisibility);
        }
        // Both hint visibilities are written together because each depends on the award and the
        // wish value.
        if ((dirtyFlags & 0x1b00L) != 0) {

            this.wishingWellImageHint.setVisibility(wishingWellImageHintVisibility);
            this.wishingWellTextHint.setVisibility(wishingWellTextHintVisibility);
        }
        // Background and text depend only on the award value, so a change to mWish alone leaves
        // them as they are.
        if ((dirtyFlags & 0x1a00L) != 0) {

            ViewBindingAdapter.setBackground(this.wishingWellTextHint, wishingWellTextHintBackground);
            TextViewBindingAdapter.setText(this.wishingWellTextHint, wishingWellTextHintText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id 1 to 14 does the same thing: it passes the clicked view to the current
        // mOnClick. The id itself is not passed on, so the listener can only tell sources apart
        // through the View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // With no listener set, or one cleared with null, the click is silently dropped.
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // An id outside 1 to 14 does nothing.
            default:
                break;
        }
    }
}
