/*
 * Exposes the four views of dialog_live_video_multiple_share_layout and the static factories that
 * bind to an existing view or inflate a new one. Each overload ends in the base bind or
 * inflateInternal with this layout id. DataBindingUtil.getDefaultComponent() is substituted when
 * no component is passed. The subclass sets the views once through the constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class DialogLiveVideoMultipleShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView shareCloseIv;

  /**
   * In the concrete subclass this field is the layout's root view, not a nested container.
   */
  @NonNull
  public final LinearLayout shareLiveVideoCl;

  @NonNull
  public final TextView shareLiveVideoTv;

  /**
   * Parameter order must match the subclass call, which maps array slots to these four arguments
   * by position.
   */
  public DialogLiveVideoMultipleShareLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, ImageView shareCloseIv,
      LinearLayout shareLiveVideoCl, TextView shareLiveVideoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.shareCloseIv = shareCloseIv;
    this.shareLiveVideoCl = shareLiveVideoCl;
    this.shareLiveVideoTv = shareLiveVideoTv;
  }

  public static DialogLiveVideoMultipleShareLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveVideoMultipleShareLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLiveVideoMultipleShareLayoutBinding)bind(component, view, R.layout.dialog_live_video_multiple_share_layout);
  }

  @NonNull
  public static DialogLiveVideoMultipleShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveVideoMultipleShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveVideoMultipleShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogLiveVideoMultipleShareLayoutBinding)inflateInternal(inflater, R.layout.dialog_live_video_multiple_share_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveVideoMultipleShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLiveVideoMultipleShareLayoutBinding)inflateInternal(inflater, R.layout.dialog_live_video_multiple_share_layout, null, false, component);
  }
}
