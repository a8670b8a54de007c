/*
 * Declares the binding type for the contacts_fans_rv_item list row. It holds the row's views plus
 * three bindable values: an ItemClickListener, a position and a RelationFansBean. Setters are
 * abstract so the subclass can mark them dirty and schedule a rebind. Getters just return the
 * stored fields. The bind and inflate overloads load R.layout.contacts_fans_rv_item, using
 * DataBindingUtil's default component unless one is passed in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.RelationFansBean;

public abstract class ContactsFansRvItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView friendFansDescTv;

    /**
     * An OverlapStrokeTextView from another package; the subclass gives it its own click callback.
     */
    @NonNull
    public final OverlapStrokeTextView friendFansFollowBtn;

    @NonNull
    public final ImageView friendFansIconIv;

    @NonNull
    public final LinearLayout friendFansNameParentLl;

    @NonNull
    public final TextView friendFansNameTv;

    @NonNull
    public final TextView friendLabelTv;

    /**
     * The row's ConstraintLayout root, which also receives a click callback in the subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @Bindable
    public ItemClickListener mItemClickListener;

    /**
     * Holds 0 until setPosition is called, and the click handler passes it on unchanged.
     */
    @Bindable
    public int mPosition;

    @Bindable
    public RelationFansBean mRelationFansBean;

    /**
     * View parameters come in alphabetical order of field name; the subclass maps each one from
     * its bindings slot.
     */
    public ContactsFansRvItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView friendFansDescTv,
            OverlapStrokeTextView friendFansFollowBtn, ImageView friendFansIconIv,
            LinearLayout friendFansNameParentLl, TextView friendFansNameTv, TextView friendLabelTv,
            ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendFansDescTv = friendFansDescTv;
        this.friendFansFollowBtn = friendFansFollowBtn;
        this.friendFansIconIv = friendFansIconIv;
        this.friendFansNameParentLl = friendFansNameParentLl;
        this.friendFansNameTv = friendFansNameTv;
        this.friendLabelTv = friendLabelTv;
        this.rootView = rootView;
    }

    public static ContactsFansRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactsFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactsFansRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactsFansRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContactsFansRvItemBinding) bind(component, view, R.layout.contacts_fans_rv_item);
    }

    @Deprecated
    @NonNull
    public static ContactsFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root; inside a list adapter, root is
        // normally given with false.
        return (ContactsFansRvItemBinding) inflateInternal(inflater, R.layout.contacts_fans_rv_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContactsFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ContactsFansRvItemBinding) inflateInternal(inflater, R.layout.contacts_fans_rv_item, null, false, component);
    }

    /**
     * Implementations store the listener, set a dirty bit, notify the property change and request
     * a rebind.
     */
    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    /**
     * Returns the field directly, so it reflects the last setter call even before any rebind runs.
     */
    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * May be null; the click handler forwards whatever value is stored at click time.
     */
    public abstract void setRelationFansBean(@Nullable RelationFansBean relationFansBean);

    @Nullable
    public RelationFansBean getRelationFansBean() {
        return mRelationFansBean;
    }
}
