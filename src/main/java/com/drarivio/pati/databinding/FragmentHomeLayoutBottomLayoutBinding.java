/*
 * Holds typed references to the views of the fragment_home_layout_bottom_layout layout, plus two
 * bindable variables that the layout's expressions read: a click listener and a HomeViewModel.
 * Every static inflate and bind factory delegates to ViewDataBinding with this layout id.
 * ViewDataBinding either builds the view tree or takes an existing one, and returns it as this
 * type. After construction the view fields are final and never change. Only the two variables
 * move, through setOnClick and setViewModel, whose bodies live in a concrete subclass, and callers
 * read them back through the getters.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.viewmodel.HomeViewModel;

/**
 * Abstract: callers get instances only through the static inflate and bind methods below, which
 * return whichever subclass the data binding runtime maps to this layout id.
 */
public abstract class FragmentHomeLayoutBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bulletinBoardParent;

  @NonNull
  public final TextView bulletinBoardStatus;

  @NonNull
  public final ImageView friendPlayCloseIv;

  @NonNull
  public final TextView friendPlayCountTv;

  @NonNull
  public final AppCompatImageView friendPlayParent;

  @NonNull
  public final RecyclerView friendPlayRv;

  @NonNull
  public final ConstraintLayout friendPlayRvCl;

  @NonNull
  public final TextView friendTipsTv;

  @NonNull
  public final View gradient;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so this
   * field, rewardVideoGroup and wishingWellGroup each show or hide a whole section in one call.
   */
  @NonNull
  public final Group grandStageGroup;

  @NonNull
  public final ImageView grandStageIconTitle;

  @NonNull
  public final AppCompatImageView grandStageParent;

  @NonNull
  public final RelativeLayout guideBottom;

  @NonNull
  public final AppCompatImageView guideImg;

  @NonNull
  public final ConstraintLayout homeChatCl;

  @NonNull
  public final ImageView homeChatIv;

  @NonNull
  public final ConstraintLayout homeChatParent;

  @NonNull
  public final LinearLayout homeChatParentBg;

  @NonNull
  public final TextView homeChatTv;

  @NonNull
  public final LinearLayout homeMainBottomTabLl;

  @NonNull
  public final ImageView homePartyIv;

  @NonNull
  public final ConstraintLayout homePartyParent;

  @NonNull
  public final LinearLayout homePartyParentBg;

  @NonNull
  public final TextView homePartyTv;

  @NonNull
  public final ConstraintLayout homeSurpriseBoxCl;

  @NonNull
  public final ImageView homeSurpriseBoxIv;

  @NonNull
  public final ConstraintLayout homeSurpriseBoxParent;

  @NonNull
  public final LinearLayout homeSurpriseBoxParentBg;

  @NonNull
  public final TextView homeSurpriseBoxTv;

  @NonNull
  public final ConstraintLayout homeTaskCl;

  @NonNull
  public final TextView homeTaskCount;

  @NonNull
  public final ImageView homeTaskIv;

  @NonNull
  public final ConstraintLayout homeTaskParent;

  @NonNull
  public final LinearLayout homeTaskParentBg;

  @NonNull
  public final TextView homeTaskTv;

  @NonNull
  public final ImageView personalImage;

  /**
   * A plain View rather than an image, so it can serve as a touch target; personalImageClick2 has
   * the same type.
   */
  @NonNull
  public final View personalImageClick;

  @NonNull
  public final View personalImageClick2;

  @NonNull
  public final AppCompatImageView personalPetAdoptHint;

  @NonNull
  public final AppCompatImageView personalPetHint;

  @NonNull
  public final AppCompatImageView personalPetImg;

  @NonNull
  public final RelativeLayout personalRl;

  @NonNull
  public final Group rewardVideoGroup;

  @NonNull
  public final ImageView rewardVideoIconTitleIv;

  @NonNull
  public final AppCompatImageView rewardVideoParent;

  @NonNull
  public final ProgressBar rewardVideoProgress;

  @NonNull
  public final TextView surpriseBoxCount;

  @NonNull
  public final ImageView taskGold;

  @NonNull
  public final TextView unReadCount;

  @NonNull
  public final Group wishingWellGroup;

  @NonNull
  public final ImageView wishingWellIconTitle;

  @NonNull
  public final ImageView wishingWellImageHint;

  @NonNull
  public final AppCompatImageView wishingWellParent;

  @NonNull
  public final TextView wishingWellTextHint;

  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Same lifecycle as mOnClick: null after construction and changed through setViewModel.
   */
  @Bindable
  public HomeViewModel mViewModel;

  /**
   * The three leading arguments go unchanged to ViewDataBinding. Each later parameter is stored in
   * the field of the same name, in the order the fields are declared.
   */
  public FragmentHomeLayoutBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bulletinBoardParent, TextView bulletinBoardStatus,
      ImageView friendPlayCloseIv, TextView friendPlayCountTv,
      AppCompatImageView friendPlayParent, RecyclerView friendPlayRv,
      ConstraintLayout friendPlayRvCl, TextView friendTipsTv, View gradient, Group grandStageGroup,
      ImageView grandStageIconTitle, AppCompatImageView grandStageParent,
      RelativeLayout guideBottom, AppCompatImageView guideImg, ConstraintLayout homeChatCl,
      ImageView homeChatIv, ConstraintLayout homeChatParent, LinearLayout homeChatParentBg,
      TextView homeChatTv, LinearLayout homeMainBottomTabLl, ImageView homePartyIv,
      ConstraintLayout homePartyParent, LinearLayout homePartyParentBg, TextView homePartyTv,
      ConstraintLayout homeSurpriseBoxCl, ImageView homeSurpriseBoxIv,
      ConstraintLayout homeSurpriseBoxParent, LinearLayout homeSurpriseBoxParentBg,
      TextView homeSurpriseBoxTv, ConstraintLayout homeTaskCl, TextView homeTaskCount,
      ImageView homeTaskIv, ConstraintLayout homeTaskParent, LinearLayout homeTaskParentBg,
      TextView homeTaskTv, ImageView personalImage, View personalImageClick,
      View personalImageClick2, AppCompatImageView personalPetAdoptHint,
      AppCompatImageView personalPetHint, AppCompatImageView personalPetImg,
      RelativeLayout personalRl, Group rewardVideoGroup, ImageView rewardVideoIconTitleIv,
      AppCompatImageView rewardVideoParent, ProgressBar rewardVideoProgress,
      TextView surpriseBoxCount, ImageView taskGold, TextView unReadCount, Group wishingWellGroup,
      ImageView wishingWellIconTitle, ImageView wishingWellImageHint,
      AppCompatImageView wishingWellParent, TextView wishingWellTextHint) {
    // Java requires the super call to come first. The assignments that follow each store one view
    // exactly once, which is what lets every view field be final.
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinBoardParent = bulletinBoardParent;
    this.bulletinBoardStatus = bulletinBoardStatus;
    this.friendPlayCloseIv = friendPlayCloseIv;
    this.friendPlayCountTv = friendPlayCountTv;
    this.friendPlayParent = friendPlayParent;
    this.friendPlayRv = friendPlayRv;
    this.friendPlayRvCl = friendPlayRvCl;
    this.friendTipsTv = friendTipsTv;
    this.gradient = gradient;
    this.grandStageGroup = grandStageGroup;
    this.grandStageIconTitle = grandStageIconTitle;
    this.grandStageParent = grandStageParent;
    this.guideBottom = guideBottom;
    this.guideImg = guideImg;
    this.homeChatCl = homeChatCl;
    this.homeChatIv = homeChatIv;
    this.homeChatParent = homeChatParent;
    this.homeChatParentBg = homeChatParentBg;
    this.homeChatTv = homeChatTv;
    this.homeMainBottomTabLl = homeMainBottomTabLl;
    this.homePartyIv = homePartyIv;
    this.homePartyParent = homePartyParent;
    this.homePartyParentBg = homePartyParentBg;
    this.homePartyTv = homePartyTv;
    this.homeSurpriseBoxCl = homeSurpriseBoxCl;
    this.homeSurpriseBoxIv = homeSurpriseBoxIv;
    this.homeSurpriseBoxParent = homeSurpriseBoxParent;
    this.homeSurpriseBoxParentBg = homeSurpriseBoxParentBg;
    this.homeSurpriseBoxTv = homeSurpriseBoxTv;
    this.homeTaskCl = homeTaskCl;
    this.homeTaskCount = homeTaskCount;
    this.homeTaskIv = homeTaskIv;
    this.homeTaskParent = homeTaskParent;
    this.homeTaskParentBg = homeTaskParentBg;
    this.homeTaskTv = homeTaskTv;
    this.personalImage = personalImage;
    this.personalImageClick = personalImageClick;
    this.personalImageClick2 = personalImageClick2;
    this.personalPetAdoptHint = personalPetAdoptHint;
    this.personalPetHint = personalPetHint;
    this.personalPetImg = personalPetImg;
    this.personalRl = personalRl;
    this.rewardVideoGroup = rewardVideoGroup;
    this.rewardVideoIconTitleIv = rewardVideoIconTitleIv;
    this.rewardVideoParent = rewardVideoParent;
    this.rewardVideoProgress = rewardVideoProgress;
    this.surpriseBoxCount = surpriseBoxCount;
    this.taskGold = taskGold;
    this.unReadCount = unReadCount;
    this.wishingWellGroup = wishingWellGroup;
    this.wishingWellIconTitle = wishingWellIconTitle;
    this.wishingWellImageHint = wishingWellImageHint;
    this.wishingWellParent = wishingWellParent;
    this.wishingWellTextHint = wishingWellTextHint;
  }

  /**
   * Abstract, so the concrete subclass defines how the listener is stored and applied to the
   * views; the annotation permits null.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Reads the field directly, so this returns null until a listener has been stored in mOnClick.
    return mOnClick;
  }

  /**
   * Abstract like setOnClick, and it also accepts null; getViewModel only reads back mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and inflates with no parent. It goes through the two-argument
   * overload, which passes root null and attachToRoot false.
   */
  @NonNull
  public static FragmentHomeLayoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated top view. When attachToRoot is true the new
   * views are also added to root, so the caller must not add getRoot() to it a second time.
   */
  @NonNull
  public static FragmentHomeLayoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. Every inflate path ends here or
   * in the next overload, both of which hand this layout id to inflateInternal and return its
   * result typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLayoutBottomLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout_bottom_layout, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form called with root null and attachToRoot false, so the
   * result is detached and has no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLayoutBottomLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout_bottom_layout, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout rather than created here; it passes
   * the default component.
   */
  public static FragmentHomeLayoutBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLayoutBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. Passing the layout id lets
    // the runtime choose the subclass for this layout, so the view should be the root of a
    // fragment_home_layout_bottom_layout tree.
    return (FragmentHomeLayoutBottomLayoutBinding)bind(component, view, R.layout.fragment_home_layout_bottom_layout);
  }
}
