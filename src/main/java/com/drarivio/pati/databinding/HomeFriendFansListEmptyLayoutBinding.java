/*
 * Declares the binding for the fans list empty-state layout. It exposes the ConstraintLayout root,
 * an icon ImageView and a title TextView as public final fields set once by the constructor.
 * Static inflate and bind methods create or attach the binding for
 * R.layout.home_friend_fans_list_empty_layout. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component, and each casts the returned
 * ViewDataBinding to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class HomeFriendFansListEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout conversationEmptyRoot;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyTitle;

    /**
     * The subclass passes the root as conversationEmptyRoot together with the two child views
     * found by id.
     */
    public HomeFriendFansListEmptyLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout conversationEmptyRoot, ImageView emptyIcon,
        TextView emptyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationEmptyRoot = conversationEmptyRoot;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
    }

    @NonNull
    public static HomeFriendFansListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated empty-state view is added to root; with false, it
        // is only sized for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFriendFansListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a component lets the caller choose it instead of DataBindingUtil's default.
        return (HomeFriendFansListEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_friend_fans_list_empty_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFriendFansListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFriendFansListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return (HomeFriendFansListEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_friend_fans_list_empty_layout, null, false, component);
    }

    public static HomeFriendFansListEmptyLayoutBinding bind(@NonNull View view) {
        // view must come from this layout for the cast in the overload below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFriendFansListEmptyLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for the fans list empty layout on view.
        return (HomeFriendFansListEmptyLayoutBinding)bind(component, view, R.layout.home_friend_fans_list_empty_layout);
    }
}
