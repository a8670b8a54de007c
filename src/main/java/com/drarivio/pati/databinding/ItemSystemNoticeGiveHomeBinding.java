/*
 * Abstract data binding for the item_system_notice_give_home layout. It holds final references to
 * seven views of that layout and offers static factories that either inflate the layout or bind a
 * view already inflated from it. The factories without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding's
 * bind or inflateInternal and cast the result to this type. The cast holds only while that layout
 * id maps to a subclass of this class.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class ItemSystemNoticeGiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final OverlapStrokeTextView receive;

  @NonNull
  public final RelativeLayout receiveContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called by the concrete binding once it has looked up the views; each argument is stored as
   * given, so callers must pass views in this exact parameter order.
   */
  public ItemSystemNoticeGiveHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, RelativeLayout contentContainer,
      AppCompatImageView img, AppCompatTextView line, OverlapStrokeTextView receive,
      RelativeLayout receiveContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentContainer = contentContainer;
    this.img = img;
    this.line = line;
    this.receive = receive;
    this.receiveContainer = receiveContainer;
    this.title = title;
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemSystemNoticeGiveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNoticeGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemNoticeGiveHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can check the view and build the matching concrete
    // binding, which is then cast to this type.
    return (ItemSystemNoticeGiveHomeBinding)bind(component, view, R.layout.item_system_notice_give_home);
  }

  @Deprecated
  @NonNull
  public static ItemSystemNoticeGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSystemNoticeGiveHomeBinding)inflateInternal(inflater, R.layout.item_system_notice_give_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNoticeGiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemNoticeGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return (ItemSystemNoticeGiveHomeBinding)inflateInternal(inflater, R.layout.item_system_notice_give_home, null, false, component);
  }
}
