/*
 * Declares the view fields and bindable variables for home_fragment_create_room_item_layout, a row
 * holding a title and a nested RecyclerView. It also provides the static inflate and bind
 * factories. The overloads without a component supply DataBindingUtil's default one and delegate
 * to deprecated overloads, which hand the layout id to inflateInternal or bind and cast the
 * result. Getters return the stored scene data, position and listener, and the subclass implements
 * the setters.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.AbsRoomSceneData;

public abstract class HomeFragmentCreateRoomItemLayoutBinding extends ViewDataBinding {
    /**
     * Title text of the row, slot 1 in the subclass mapping.
     */
    @NonNull
    public final TextView modelTitle;
    /**
     * Root ConstraintLayout of the row, slot 0.
     */
    @NonNull
    public final ConstraintLayout parent;
    /**
     * Nested list at slot 2. The binding only holds the reference, so setting its adapter and
     * layout manager is left to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * Listener stored for the row, null by default.
     */
    @Bindable
    public ItemClickListener mItemClickListener;
    /**
     * Scene data for this row, null until set.
     */
    @Bindable
    public AbsRoomSceneData mAbsRoomData;
    /**
     * Index of the row in its parent list, 0 until set.
     */
    @Bindable
    public int mPosition;

    /**
     * The views arrive in the order title, root, list, which the subclass casts must follow.
     */
    public HomeFragmentCreateRoomItemLayoutBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextView modelTitle, ConstraintLayout parent, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modelTitle = modelTitle;
        this.parent = parent;
        this.recycler = recycler;
    }

    @NonNull
    public static HomeFragmentCreateRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned row is not yet added to root, as a RecyclerView
        // adapter requires.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentCreateRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentCreateRoomItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Calls the inherited static inflateInternal with this layout's id. The cast holds because
        // that id decides which binding class is built.
        return ((HomeFragmentCreateRoomItemLayoutBinding) inflateInternal
                (inflater,
                        R.layout.home_fragment_create_room_item_layout,
                        root,
                        attachToRoot,
                        component));
    }

    @Deprecated
    @NonNull
    public static HomeFragmentCreateRoomItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((HomeFragmentCreateRoomItemLayoutBinding) inflateInternal
                (inflater,
                        R.layout.home_fragment_create_room_item_layout,
                        null,
                        false,
                        component));
    }

    /**
     * For a view already inflated from this layout, so it is not inflated again.
     */
    public static HomeFragmentCreateRoomItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentCreateRoomItemLayoutBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        return ((HomeFragmentCreateRoomItemLayoutBinding) bind
                (component, view,
                        R.layout.home_fragment_create_room_item_layout));
    }

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener ItemClickListener);

    @Nullable
    public AbsRoomSceneData getAbsRoomData() {
        return mAbsRoomData;
    }

    /**
     * The subclass assigns the value without marking the binding dirty.
     */
    public abstract void setAbsRoomData(@Nullable AbsRoomSceneData AbsRoomData);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setPosition(int Position);
}
