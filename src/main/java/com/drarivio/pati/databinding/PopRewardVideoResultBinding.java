/*
 * Exposes the four views of the pop_reward_video_result layout as typed fields, plus one nullable
 * click-listener property. The static bind and inflate methods obtain the concrete subclass from
 * ViewDataBinding for that layout id. Callers set the listener through the abstract setOnClick,
 * and getOnClick reads the same mOnClick field.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Callers use this type; the subclass handles rebinding and routes clicks to mOnClick.
 */
public abstract class PopRewardVideoResultBinding
        extends ViewDataBinding {

    public PopRewardVideoResultBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView goldIv,
            TextView goldTv,
            TextView sureTv,
            TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goldIv = goldIv;
        this.goldTv = goldTv;
        this.sureTv = sureTv;
        this.tv1 = tv1;
    }

    public static PopRewardVideoResultBinding bind(@NonNull View view) {
        // Equivalent to the two-argument bind with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopRewardVideoResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Succeeds only for a view inflated from pop_reward_video_result, because the layout id is
        // checked against the view.
        return (PopRewardVideoResultBinding)bind(component, view, R.layout.pop_reward_video_result);
    }

    @NonNull
    public static PopRewardVideoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Both overloads add the default component; the second also fixes the parent to null and
        // leaves the view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopRewardVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopRewardVideoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is not null, the inflated view is added to root
        // before the binding is returned.
        return (PopRewardVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_reward_video_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopRewardVideoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's XML layout params are not applied until the caller
        // attaches the view.
        return (PopRewardVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_reward_video_result, null, false, component);
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns the field directly; null means clicks on the confirm text are ignored.
        return mOnClick;
    }

    @NonNull
    public final ImageView goldIv;

    @NonNull
    public final TextView goldTv;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TextView tv1;

    /**
     * Read at click time, so a listener assigned after inflation still receives clicks.
     */
    @Bindable
    public View.OnClickListener mOnClick;
}
