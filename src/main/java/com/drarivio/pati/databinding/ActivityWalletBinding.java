/*
 * Gives typed access to the wallet screen's views: a title bar with a back button, a scrolling top
 * area with gold balance views, a video section, a product RecyclerView, and a bottom area with
 * agreement text, a hint and an OverlapStrokeTextView. Each static inflate or bind overload ends
 * in one ViewDataBinding call that carries R.layout.activity_wallet and casts the result to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. All fourteen view fields are final and set only by the
 * constructor, which a subclass calls with views it has already found in the inflated tree.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agreementTv;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView gold;

  @NonNull
  public final AppCompatImageView goldImg;

  @NonNull
  public final AppCompatTextView myGold;

  @NonNull
  public final AppCompatTextView payHint;

  @NonNull
  public final OverlapStrokeTextView payWx;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final NestedScrollView topContainer;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final OverlapStrokeTextView videoGold;

  @NonNull
  public final AppCompatTextView videoTime;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order. Several
   * share a type (five AppCompatTextView, two AppCompatImageView, two LinearLayout, two
   * OverlapStrokeTextView), so a swapped argument still compiles and binds the wrong view.
   */
  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreementTv, AppCompatImageView back, LinearLayout bottomContainer,
      AppCompatTextView gold, AppCompatImageView goldImg, AppCompatTextView myGold,
      AppCompatTextView payHint, OverlapStrokeTextView payWx, RecyclerView productRv,
      RelativeLayout titleContainer, NestedScrollView topContainer, LinearLayout videoContainer,
      OverlapStrokeTextView videoGold, AppCompatTextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTv = agreementTv;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.gold = gold;
    this.goldImg = goldImg;
    this.myGold = myGold;
    this.payHint = payHint;
    this.payWx = payWx;
    this.productRv = productRv;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
    this.videoContainer = videoContainer;
    this.videoGold = videoGold;
    this.videoTime = videoTime;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the view returns
    // unattached.
    return (ActivityWalletBinding)inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the caller must place the returned root into a hierarchy, for
    // example as an activity's content.
    return (ActivityWalletBinding)inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The component-first argument order resolves to ViewDataBinding's protected static bind, so
    // this does not call itself. The cast throws ClassCastException if another binding type comes
    // back.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
