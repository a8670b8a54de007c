/*
 * Declares the view handles and bindable state for an item_feed_send row. The views are momentAdd
 * with its card momentAddCard, momentImgItem and momentRemove, and the state is a path, a position
 * and a click listener. Static factories inflate that layout or bind a view already inflated from
 * it. The three setters are abstract, and the getters return the stored fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;

public abstract class ItemFeedSendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView momentAdd;
    @NonNull
    public final CardView momentAddCard;
    @NonNull
    public final ImageView momentImgItem;
    @NonNull
    public final ImageView momentRemove;

    /**
     * Public fields assigned by the subclass setters; the getters return them unchanged.
     */
    @Bindable
    public ItemClickListener mItemClickListener;

    /**
     * Null until setPath is called.
     */
    @Bindable
    public String mPath;

    /**
     * 0 until setPosition is called.
     */
    @Bindable
    public int mPosition;

    public ItemFeedSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView momentAdd, CardView momentAddCard, ImageView momentImgItem,
        ImageView momentRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momentAdd = momentAdd;
        this.momentAddCard = momentAddCard;
        this.momentImgItem = momentImgItem;
        this.momentRemove = momentRemove;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPath(@Nullable String path);

    @Nullable
    public String getPath() {
        return mPath;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemFeedSendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedSendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the item is added to root at once. With false, root is used only
        // for layout params.
        return ViewDataBinding.<ItemFeedSendBinding>inflateInternal(inflater, R.layout.item_feed_send, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedSendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemFeedSendBinding>inflateInternal(inflater, R.layout.item_feed_send, null, false, component);
    }

    public static ItemFeedSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedSendBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_feed_send, because the layout id picks the binding
        // that is built.
        return (ItemFeedSendBinding)bind(component, view, R.layout.item_feed_send);
    }
}
