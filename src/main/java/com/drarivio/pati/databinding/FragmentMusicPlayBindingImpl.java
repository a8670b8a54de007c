/*
 * Concrete binding for fragment_music_play: it locates the 23 views once, passes them to the base
 * constructor, and keeps a dirty-flag word that records whether a rebind is pending. Construction
 * maps the view tree into an array by id, tags the root, and then calls invalidateAll, which sets
 * a flag and schedules executeBindings. executeBindings only clears the flags, because no view
 * here takes its value from a variable. scanDirName is stored by its setter and read back through
 * the getter, but it is never copied into a view.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class FragmentMusicPlayBindingImpl extends FragmentMusicPlayBinding  {

    /**
     * No layout is pulled in through include, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indices run from 1 to 22 and mapBindings needs 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_play_second_cl, 1);
        sViewsWithIds.put(R.id.music_play_head_ll, 2);
        sViewsWithIds.put(R.id.scan_setting, 3);
        sViewsWithIds.put(R.id.music_view_close, 4);
        sViewsWithIds.put(R.id.music_play_rv, 5);
        sViewsWithIds.put(R.id.music_play_control, 6);
        sViewsWithIds.put(R.id.music_cover_iv, 7);
        sViewsWithIds.put(R.id.current_music_name_tv, 8);
        sViewsWithIds.put(R.id.current_music_singer_tv, 9);
        sViewsWithIds.put(R.id.play_music_hint_tv, 10);
        sViewsWithIds.put(R.id.music_play_iv, 11);
        sViewsWithIds.put(R.id.music_play_mode, 12);
        sViewsWithIds.put(R.id.music_voice_iv, 13);
        sViewsWithIds.put(R.id.music_play_scan_cl, 14);
        sViewsWithIds.put(R.id.icon_music_scan_dir_iv, 15);
        sViewsWithIds.put(R.id.tips1, 16);
        sViewsWithIds.put(R.id.tips2, 17);
        sViewsWithIds.put(R.id.music_voice_control_cl, 18);
        sViewsWithIds.put(R.id.music_voice_control_ll, 19);
        sViewsWithIds.put(R.id.voice_title_tv, 20);
        sViewsWithIds.put(R.id.seekBar, 21);
        sViewsWithIds.put(R.id.toast_tv, 22);
    }

    public FragmentMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 23-entry array using the id table,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base-constructor parameter, so this order
        // must match both the parameter list and the id table. For example, slot 8 holds
        // current_music_name_tv and is passed first. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the root's layout tag. setRootTag then stores this binding on the root, so a
        // later lookup of the binding from that view finds it.
        this.musicPlayMainCl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the next frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a new binding reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is recognised, and it is routed to setScanDirName. Any other id returns
        // false, meaning the variable is not part of this layout.
        if (26 == variableId) {
            setScanDirName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanDirName(@Nullable java.lang.String ScanDirName) {
        // Only the field is written: no dirty bit, notification or rebind follows, so no view
        // changes.
        this.scanDirName = ScanDirName;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report the binding as settled; there
            // are no view assignments to make.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
