/*
 * Builds the binding for the fragment_name_birth_input tree and attaches the included
 * common_tool_bar layout as a child binding in topBar. The class holds no variables of its own, so
 * its dirty flags track only two things: bit 0x1 when the tool bar reports field 0 changed, and
 * 0x2 for a full invalidation. Invalidation, pending-work checks and the lifecycle owner are all
 * passed down to topBar. executeBindings just clears the flags and runs the tool bar's bindings,
 * since nothing in this layout is bound to a variable.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class FragmentNameBirthInputBindingImpl extends FragmentNameBirthInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 18 slots: index 0 is the root, 1 is the included tool bar, and 2 to 17 are
        // the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Inside the view at index 0, the include named common_tool_bar goes to slot 1 and is
        // built from R.layout.common_tool_bar.
        sIncludes.setIncludes(0, 
            new String[] {"common_tool_bar"},
            new int[] {1},
            new int[] {com.drarivio.pati.R.layout.common_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.gender_cl, 3);
        sViewsWithIds.put(R.id.genderLabel, 4);
        sViewsWithIds.put(R.id.maleBtn, 5);
        sViewsWithIds.put(R.id.femaleBtn, 6);
        sViewsWithIds.put(R.id.maleTv, 7);
        sViewsWithIds.put(R.id.femaleTv, 8);
        sViewsWithIds.put(R.id.person_info_cl, 9);
        sViewsWithIds.put(R.id.birthdayLabel, 10);
        sViewsWithIds.put(R.id.birthdaySelect, 11);
        sViewsWithIds.put(R.id.nameLabel, 12);
        sViewsWithIds.put(R.id.nameEdit, 13);
        sViewsWithIds.put(R.id.nameEditWarn, 14);
        sViewsWithIds.put(R.id.nameHintChoose, 15);
        sViewsWithIds.put(R.id.save, 16);
        sViewsWithIds.put(R.id.save_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentNameBirthInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array whose indices must match both the casts in the
        // private constructor and the includes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNameBirthInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered, the tool bar binding, and it is watched as field 0 so
        // that onFieldChange can route its changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[17]
            , (com.drarivio.pati.databinding.CommonToolBarBinding) bindings[1]
            );
        // The root LinearLayout has no public field, so it is kept here only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding, so this binding watches it as local field 0.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces earlier bits instead of ORing into them, and topBar is invalidated
                // as well so both bindings rebind together.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the tool bar has some, so a caller waiting for a
        // settled binding also waits for the tool bar.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value and stores nothing, so a true result here does not mean a
        // variable was set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout follows the same lifecycle owner as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tool bar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return topBarChanged((com.drarivio.pati.databinding.CommonToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean topBarChanged(com.drarivio.pati.databinding.CommonToolBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so that a rebind is scheduled. Other ids
            // return false and change no flags.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no bit selects any local work. The
            // only effect of the pass is running topBar's bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(topBar);
    }
}
