/*
 * Binds the teenager_info_fragment view tree to seven typed view fields and one bindable
 * View.OnClickListener. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.teenager_info_fragment, so the concrete subclass is chosen by that layout id. The
 * overloads without a component argument use DataBindingUtil's default component. setOnClick is
 * abstract, so how a new listener reaches the views is left to the subclass, while getOnClick
 * returns the stored field.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class TeenagerInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final OverlapStrokeTextView modelChangeSecret;

  @NonNull
  public final TextView modelContent;

  @NonNull
  public final OverlapStrokeTextView modelOpenBtn;

  @NonNull
  public final ConstraintLayout modelParent;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * One listener shared by backBtn, modelChangeSecret and modelOpenBtn in
   * TeenagerInfoFragmentBindingImpl; while it is null, clicks on them do nothing.
   */
  @Bindable
  public View.OnClickListener onClick;

  /**
   * Views arrive already mapped, in this fixed order. The two OverlapStrokeTextViews, two
   * TextViews and two ConstraintLayouts share types, so swapping them would compile but bind the
   * wrong views.
   */
  public TeenagerInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, OverlapStrokeTextView modelChangeSecret, TextView modelContent,
      OverlapStrokeTextView modelOpenBtn, ConstraintLayout modelParent, TextView modelTitle,
      ConstraintLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.modelChangeSecret = modelChangeSecret;
    this.modelContent = modelContent;
    this.modelOpenBtn = modelOpenBtn;
    this.modelParent = modelParent;
    this.modelTitle = modelTitle;
    this.toolBar = toolBar;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return onClick;
  }

  @NonNull
  public static TeenagerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeenagerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenagerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is what selects the concrete binding class for the inflated tree.
    return ViewDataBinding.<TeenagerInfoFragmentBinding>inflateInternal(inflater, R.layout.teenager_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeenagerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeenagerInfoFragmentBinding>inflateInternal(inflater, R.layout.teenager_info_fragment, null, false, component);
  }

  public static TeenagerInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenagerInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a teenager_info_fragment layout; the cast assumes the lookup by
    // layout id returns this type.
    return (TeenagerInfoFragmentBinding)bind(component, view, R.layout.teenager_info_fragment);
  }
}
