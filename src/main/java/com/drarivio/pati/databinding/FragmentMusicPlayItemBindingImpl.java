/*
 * Concrete row binding that turns the bound MusicBean into three text views and forwards a click
 * on the row's root to the ItemClickListener. Each setter stores its value, sets a bit in
 * mDirtyFlags, notifies property observers and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views tied to the bits that were set. Position and
 * listener are never copied into views: one click listener is installed on the root, and it reads
 * the current bean, position and listener at the moment of the click.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class FragmentMusicPlayItemBindingImpl extends FragmentMusicPlayItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, as slot 4. The root and the three text views (slots
        // 0 to 3) carry expressions and are found through their layout tags, which is why those
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.item_music_play_iv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMusicPlayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the song name, slot 2 the artist, slot 3 the duration text view and slot 4 the
     * play icon. The 0 means no observable fields are watched.
     */
    private FragmentMusicPlayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.itemArtistNameTv.setTag(null);
        this.itemMusicLongtimeTv.setTag(null);
        this.itemMusicNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. executeBindings treats it as covering both the
                // texts (mask 0x9) and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16, 21 and 13 go to the bean, position and listener setters, and any other id
        // returns false. The position is unboxed from Integer, so passing null throws a
        // NullPointerException.
        if (16 == variableId) {
            setMusicBean((com.drarivio.pati.model.MusicBean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicBean(@Nullable com.drarivio.pati.model.MusicBean MusicBean) {
        this.mMusicBean = MusicBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, and the 0x9 mask in executeBindings turns that
            // into a text update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 16 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings: the new listener takes effect at the next
            // click without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 also touches no view, because the position is read when the row is clicked.
            // For example, setPosition(3) followed by a click reports 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // update sets its bit again and triggers a further rebind, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarivio.pati.model.MusicBean musicBean = mMusicBean;
        java.lang.String musicBeanGetSinger = null;
        java.lang.String musicBeanGetLongtime = null;
        java.lang.String musicBeanGetSongName = null;

        // Mask 0x9 covers a bean change (0x1) and a full refresh (0x8). A pass after only
        // setPosition, with flags 0x2, skips this block, and the text views keep their current
        // text.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null bean the three strings stay null, so the text views receive null
                // text instead of keeping the previous row's values.
                if (musicBean != null) {
                    // read musicBean.getSinger()
                    musicBeanGetSinger = musicBean.getSinger();
                    // read musicBean.getSongName()
                    musicBeanGetSongName = musicBean.getSongName();
                    // read musicBean.getLongtime()
                    musicBeanGetLongtime = musicBean.getLongtime();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArtistNameTv, musicBeanGetSinger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMusicLongtimeTv, musicBeanGetLongtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMusicNameTv, musicBeanGetSongName);
        }
        // The listener is attached only on a full refresh, because the same mCallback3 serves
        // every later bean, position or listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the listener receives the latest values. With no
        // listener set, the click does nothing, and a null bean is passed on unchanged.
        com.drarivio.pati.model.MusicBean musicBean = mMusicBean;
        int position = mPosition;
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;

        if (itemClick != null) {
            itemClick.onItemClick(callbackArg_0, position, musicBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
