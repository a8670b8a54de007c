package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

/**
 * 分享网页
 */
public abstract class LayoutShareWebDialogBinding extends ViewDataBinding {
    /**
     * All view fields are non-null and fixed at construction. onClick is the one variable and may
     * be null.
     */
    @NonNull
    public final OverlapStrokeTextView cancelBtn;
    @NonNull
    public final LinearLayout cancelBtnLl;
    @NonNull
    public final ImageView personIv;
    @NonNull
    public final ConstraintLayout shareWebMainCl;
    @NonNull
    public final RecyclerView shareWebRv;
    @NonNull
    public final View titleBgV;
    @NonNull
    public final ImageView titleIv;
    /**
     * The same listener serves both the cancel button and the main layout. Set it through
     * setOnClick so the change is flagged and notified.
     */
    @Bindable
    public View.OnClickListener onClick;

    /**
     * Instantiates a new Layout share web dialog binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param cancelBtn        the cancel btn
     * @param cancelBtnLl      the cancel btn ll
     * @param personIv         the person iv
     * @param shareWebMainCl   the share web main cl
     * @param shareWebRv       the share web rv
     * @param titleBgV         the title bg v
     * @param titleIv          the title iv
     */
    public LayoutShareWebDialogBinding(Object bindingComponent, View root, int localFieldCount
            , OverlapStrokeTextView cancelBtn, LinearLayout cancelBtnLl, ImageView personIv, ConstraintLayout shareWebMainCl, RecyclerView shareWebRv, View titleBgV, ImageView titleIv) {
        // The implementation passes a localFieldCount of 0, meaning no observable fields are
        // tracked.
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.cancelBtnLl = cancelBtnLl;
        this.personIv = personIv;
        this.shareWebMainCl = shareWebMainCl;
        this.shareWebRv = shareWebRv;
        this.titleBgV = titleBgV;
        this.titleIv = titleIv;
    }

    /**
     * Bind layout share web dialog binding.
     *
     * @param view the view
     * @return the layout share web dialog binding
     */
    public static LayoutShareWebDialogBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of layout_share_web_dialog for the
        // cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout share web dialog binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @return the layout share web dialog binding
     */
    @NonNull
    public static LayoutShareWebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets on click.
     *
     * @return the on click
     */
    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns null until setOnClick is called with a listener.
        return onClick;
    }

    /**
     * Sets on click.
     *
     * @param onClick the on click
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    /**
     * Bind layout share web dialog binding.
     *
     * @param view      the view
     * @param component the component
     * @return the layout share web dialog binding
     */
    @Deprecated
    public static LayoutShareWebDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_share_web_dialog.
        return (LayoutShareWebDialogBinding) ViewDataBinding.bind(component, view, R.layout.layout_share_web_dialog);
    }

    /**
     * Inflate layout share web dialog binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @param component the component
     * @return the layout share web dialog binding
     */
    @Deprecated
    @NonNull
    public static LayoutShareWebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
        return (LayoutShareWebDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_web_dialog, root, attachToRoot, component);
    }

    /**
     * Inflate layout share web dialog binding.
     *
     * @param inflater the inflater
     * @return the layout share web dialog binding
     */
    @NonNull
    public static LayoutShareWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller attaches the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout share web dialog binding.
     *
     * @param inflater the inflater
     * @param component the component
     * @return the layout share web dialog binding
     */
    @Deprecated
    @NonNull
    public static LayoutShareWebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root element's layout params are not resolved against any
        // container.
        return (LayoutShareWebDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_web_dialog, null, false, component);
    }
}
