package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

/**
 * Holds the views of layout_share_dialog. The view fields are non-null and set once in the
 * constructor; click is the only variable.
 */
public abstract class LayoutShareDialogBinding extends ViewDataBinding {
    /**
     * Assigning click directly skips the dirty flag and notifyPropertyChanged; setClick does both.
     */
    @Bindable
    public View.OnClickListener click;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView otherRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView shareTitle;

    /**
     * Instantiates a new Layout share dialog binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param cancel           the cancel
     * @param divider          the divider
     * @param otherRecyclerView the other recycler view
     * @param recyclerView     the recycler view
     * @param shareTitle       the share title
     */
    public LayoutShareDialogBinding(Object bindingComponent, View root, int localFieldCount
            , TextView cancel, View divider, RecyclerView otherRecyclerView, RecyclerView recyclerView, TextView shareTitle) {
        // localFieldCount sizes the observable-field tracking. The implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.divider = divider;
        this.otherRecyclerView = otherRecyclerView;
        this.recyclerView = recyclerView;
        this.shareTitle = shareTitle;
    }

    /**
     * Bind layout share dialog binding.
     *
     * @param view the view
     * @return the layout share dialog binding
     */
    public static LayoutShareDialogBinding bind(@NonNull View view) {
        // Uses the default component. The cast further down holds only when view is the root of
        // layout_share_dialog.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout share dialog binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @return the layout share dialog binding
     */
    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets click.
     *
     * @return the click
     */
    @Nullable
    public View.OnClickListener getClick() {
        return click;
    }

    /**
     * Sets click.
     *
     * @param click the click
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Bind layout share dialog binding.
     *
     * @param view      the view
     * @param component the component
     * @return the layout share dialog binding
     */
    @Deprecated
    public static LayoutShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must come from layout_share_dialog.
        return (LayoutShareDialogBinding) ViewDataBinding.bind(component, view, R.layout.layout_share_dialog);
    }

    /**
     * Inflate layout share dialog binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @param component the component
     * @return the layout share dialog binding
     */
    @Deprecated
    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true, the new view is added to root.
        return (LayoutShareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_dialog, root, attachToRoot, component);
    }

    /**
     * Inflate layout share dialog binding.
     *
     * @param inflater the inflater
     * @return the layout share dialog binding
     */
    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout share dialog binding.
     *
     * @param inflater the inflater
     * @param component the component
     * @return the layout share dialog binding
     */
    @Deprecated
    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not resolved and the caller
        // must add the returned root view itself.
        return (LayoutShareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_dialog, null, false, component);
    }
}
