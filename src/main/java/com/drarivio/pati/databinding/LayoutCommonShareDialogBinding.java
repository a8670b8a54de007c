/*
 * Abstract binding for the layout_common_share_dialog layout. It holds the layout's RecyclerView,
 * close icon and title text, and declares no bindable variables. Static factories inflate that
 * layout or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which cast the base result to this
 * type.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class LayoutCommonShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView shareCloseIv;

  @NonNull
  public final TextView shareTitleTv;

  /**
   * Receives views the subclass has already found and keeps them as final fields for direct
   * access.
   */
  public LayoutCommonShareDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, ImageView shareCloseIv, TextView shareTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.shareCloseIv = shareCloseIv;
    this.shareTitleTv = shareTitleTv;
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static LayoutCommonShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the concrete binding, which is cast to this type.
    return (LayoutCommonShareDialogBinding)bind(component, view, R.layout.layout_common_share_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCommonShareDialogBinding)inflateInternal(inflater, R.layout.layout_common_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (LayoutCommonShareDialogBinding)inflateInternal(inflater, R.layout.layout_common_share_dialog, null, false, component);
  }
}
