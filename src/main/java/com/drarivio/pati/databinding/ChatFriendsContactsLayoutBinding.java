/*
 * Gives typed access to the radio group, its three radio buttons, the PreviewViewPager, the title
 * row and the back row of chat_friends_contacts_layout, plus a bindable click listener. The setter
 * is abstract, so storing the listener and scheduling any rebind are left to a subclass, while
 * getClick only returns the field. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default one on, ending in inflateInternal or bind with this layout's id.
 * Nothing in this class connects the radio group to the pager.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.ui.album.widget.PreviewViewPager;

public abstract class ChatFriendsContactsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup chatFriendsContactsRg;

  @NonNull
  public final PreviewViewPager chatFriendsContactsVp;

  @NonNull
  public final RadioButton friendContactsFollowedRb;

  @NonNull
  public final RadioButton friendsContactsFansRb;

  @NonNull
  public final RadioButton friendsContactsGroupRb;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final LinearLayout toolbarBack;

  /**
   * Public field: a direct write skips whatever notification and rebind the subclass setter
   * performs.
   */
  @Bindable
  public View.OnClickListener mClick;

  public ChatFriendsContactsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup chatFriendsContactsRg,
      PreviewViewPager chatFriendsContactsVp, RadioButton friendContactsFollowedRb,
      RadioButton friendsContactsFansRb, RadioButton friendsContactsGroupRb, LinearLayout titleLl,
      LinearLayout toolbarBack) {
    // Arguments are stored in declaration order; a subclass that casts slots from its bindings
    // array must pass them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFriendsContactsRg = chatFriendsContactsRg;
    this.chatFriendsContactsVp = chatFriendsContactsVp;
    this.friendContactsFollowedRb = friendContactsFollowedRb;
    this.friendsContactsFansRb = friendsContactsFansRb;
    this.friendsContactsGroupRb = friendsContactsGroupRb;
    this.titleLl = titleLl;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Implementations are expected to store the listener in mClick so that getClick returns it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ChatFriendsContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; the parent and the attach choice pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFriendsContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFriendsContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflated root is returned detached.
    return ViewDataBinding.<ChatFriendsContactsLayoutBinding>inflateInternal(inflater, R.layout.chat_friends_contacts_layout, null, false, component);
  }

  public static ChatFriendsContactsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFriendsContactsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from chat_friends_contacts_layout, because the layout id
    // selects the binding type.
    return (ChatFriendsContactsLayoutBinding)bind(component, view, R.layout.chat_friends_contacts_layout);
  }

  @Deprecated
  @NonNull
  public static ChatFriendsContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both of which use the same
    // layout id.
    return ViewDataBinding.<ChatFriendsContactsLayoutBinding>inflateInternal(inflater, R.layout.chat_friends_contacts_layout, root, attachToRoot, component);
  }
}
