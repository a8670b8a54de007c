/*
 * Gives typed access to the views of the fragment_home_pager_indicator_layout layout, with a click
 * listener and a HomeViewModel as bindable variables. Its static inflate and bind factories
 * delegate to ViewDataBinding with that layout id. The view fields are fixed at construction, and
 * only the two variables change afterwards, through abstract setters implemented in a concrete
 * subclass. The setters and getters match those of FragmentHomeLayoutBottomLayoutBinding in name
 * and type, so one listener and one view model can be handed to both bindings.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.viewmodel.HomeViewModel;

public abstract class FragmentHomePagerIndicatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatMessageUnReadRedDot;

  /**
   * An ImageSwitcher and, below, a TextSwitcher each hold two child views and swap between them
   * rather than replacing content in place.
   */
  @NonNull
  public final ImageSwitcher homeBannerIv;

  @NonNull
  public final LinearLayout homeBannerLl;

  @NonNull
  public final TextSwitcher homeBannerTv;

  /**
   * Shares its name with homeChatCl in FragmentHomeLayoutBottomLayoutBinding but is a
   * RelativeLayout here, not a ConstraintLayout, so code handling both fields cannot treat them as
   * one type.
   */
  @NonNull
  public final RelativeLayout homeChatCl;

  @NonNull
  public final AppCompatImageView homeContactsBtn;

  @NonNull
  public final AppCompatImageView homeCreateRoomBtn;

  @NonNull
  public final TextView homeFmPartyTv;

  @NonNull
  public final TextView homeFragmentChatMessageBtn;

  @NonNull
  public final AppCompatImageView homeFragmentChatMessageIndicator;

  @NonNull
  public final TextView homeFragmentChatRecommendBtn;

  @NonNull
  public final AppCompatImageView homeFragmentChatRecommendIndicator;

  @NonNull
  public final AppCompatImageView homeInviteClaimBtn;

  @NonNull
  public final TextView homeMoney;

  @NonNull
  public final ConstraintLayout homePagerIndicatorLayout;

  @NonNull
  public final AppCompatImageView homePercentageImg;

  @NonNull
  public final LinearLayout homePercentageLl;

  @NonNull
  public final TextView homePercentageValue;

  @NonNull
  public final AppCompatImageView homeTitleContactsWindowBtn;

  @NonNull
  public final LinearLayout homeTitleRightLl;

  /**
   * Null after construction, because the constructor does not assign it; it is changed through
   * setOnClick.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public HomeViewModel mViewModel;

  /**
   * The three leading arguments pass unchanged to ViewDataBinding. The remaining parameters arrive
   * in field-declaration order and each is stored in its same-named final field.
   */
  public FragmentHomePagerIndicatorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatMessageUnReadRedDot, ImageSwitcher homeBannerIv,
      LinearLayout homeBannerLl, TextSwitcher homeBannerTv, RelativeLayout homeChatCl,
      AppCompatImageView homeContactsBtn, AppCompatImageView homeCreateRoomBtn,
      TextView homeFmPartyTv, TextView homeFragmentChatMessageBtn,
      AppCompatImageView homeFragmentChatMessageIndicator, TextView homeFragmentChatRecommendBtn,
      AppCompatImageView homeFragmentChatRecommendIndicator, AppCompatImageView homeInviteClaimBtn,
      TextView homeMoney, ConstraintLayout homePagerIndicatorLayout,
      AppCompatImageView homePercentageImg, LinearLayout homePercentageLl,
      TextView homePercentageValue, AppCompatImageView homeTitleContactsWindowBtn,
      LinearLayout homeTitleRightLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageUnReadRedDot = chatMessageUnReadRedDot;
    this.homeBannerIv = homeBannerIv;
    this.homeBannerLl = homeBannerLl;
    this.homeBannerTv = homeBannerTv;
    this.homeChatCl = homeChatCl;
    this.homeContactsBtn = homeContactsBtn;
    this.homeCreateRoomBtn = homeCreateRoomBtn;
    this.homeFmPartyTv = homeFmPartyTv;
    this.homeFragmentChatMessageBtn = homeFragmentChatMessageBtn;
    this.homeFragmentChatMessageIndicator = homeFragmentChatMessageIndicator;
    this.homeFragmentChatRecommendBtn = homeFragmentChatRecommendBtn;
    this.homeFragmentChatRecommendIndicator = homeFragmentChatRecommendIndicator;
    this.homeInviteClaimBtn = homeInviteClaimBtn;
    this.homeMoney = homeMoney;
    this.homePagerIndicatorLayout = homePagerIndicatorLayout;
    this.homePercentageImg = homePercentageImg;
    this.homePercentageLl = homePercentageLl;
    this.homePercentageValue = homePercentageValue;
    this.homeTitleContactsWindowBtn = homeTitleContactsWindowBtn;
    this.homeTitleRightLl = homeTitleRightLl;
  }

  /**
   * Abstract: the subclass supplies how the listener reaches the views. getOnClick only returns
   * the current field value, null until one is stored.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component and no parent, through the two-argument overload, which
   * passes root null and attachToRoot false.
   */
  @NonNull
  public static FragmentHomePagerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root. With false, root only shapes
   * their layout parameters.
   */
  @NonNull
  public static FragmentHomePagerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePagerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with this layout id and return the
    // result typed as this class.
    return ViewDataBinding.<FragmentHomePagerIndicatorLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_pager_indicator_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomePagerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePagerIndicatorLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_pager_indicator_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it uses the default component.
   */
  public static FragmentHomePagerIndicatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePagerIndicatorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is required because the base bind returns ViewDataBinding. The layout id tells the
    // runtime which subclass to build.
    return (FragmentHomePagerIndicatorLayoutBinding)bind(component, view, R.layout.fragment_home_pager_indicator_layout);
  }
}
