/*
 * Defines the view fields and bindable variables for home_all_party_title_layout, and the static
 * entry points that create a binding for it. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to inflateInternal or bind and cast the result to this type. Getters return the stored
 * chat-room info, position and listener; the abstract setters are left to the subclass, which here
 * only assigns them.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatRoomInfo;

public abstract class HomeAllPartyTitleLayoutBinding extends ViewDataBinding {
    /**
     * Hint text view, found at slot 2 by the subclass mapping.
     */
    @NonNull
    public final TextView partyChatTipsHintTv;
    /**
     * Tips text view, found at slot 1.
     */
    @NonNull
    public final TextView partyChatTipsTv;
    /**
     * Root LinearLayout of the layout, which is slot 0 in the subclass.
     */
    @NonNull
    public final LinearLayout partyGameTipsTwoLl;
    /**
     * Room data for this title row, null until set.
     */
    @Bindable
    public ChatRoomInfo mChatRoomInfo;
    /**
     * Index of the row in its list, 0 until set.
     */
    @Bindable
    public int mPosition;
    /**
     * Listener stored for the row, null by default.
     */
    @Bindable
    public ItemClickListener mItemClickListener;

    /**
     * Takes the views in the order hint, tips, container, which must match the casts in the
     * subclass constructor.
     */
    public HomeAllPartyTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView partyChatTipsHintTv, TextView partyChatTipsTv, LinearLayout partyGameTipsTwoLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partyChatTipsHintTv = partyChatTipsHintTv;
        this.partyChatTipsTv = partyChatTipsTv;
        this.partyGameTipsTwoLl = partyGameTipsTwoLl;
    }

    @NonNull
    public static HomeAllPartyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so a caller can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAllPartyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeAllPartyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ((HomeAllPartyTitleLayoutBinding) ViewDataBinding.<HomeAllPartyTitleLayoutBinding>inflateInternal(inflater, R.layout.home_all_party_title_layout, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static HomeAllPartyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ((HomeAllPartyTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_all_party_title_layout, null, false, component));
    }

    /**
     * Binds a view that was already inflated from this layout, without inflating it again.
     */
    public static HomeAllPartyTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeAllPartyTitleLayoutBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return ((HomeAllPartyTitleLayoutBinding) bind(component, view, R.layout.home_all_party_title_layout));
    }

    @Nullable
    public ChatRoomInfo getChatRoomInfo() {
        return mChatRoomInfo;
    }

    /**
     * The subclass only assigns the value here: it sets no dirty bit and requests no rebind.
     */
    public abstract void setChatRoomInfo(@Nullable ChatRoomInfo ChatRoomInfo);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener ItemClickListener);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setPosition(int Position);
}
