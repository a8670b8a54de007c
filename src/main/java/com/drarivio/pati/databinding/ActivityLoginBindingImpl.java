/*
 * Concrete binding for activity_login that attaches one click listener to five views and drives
 * the included activity_splash binding alongside its own. setOnClick, also reached through
 * setVariable, stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, sets the listener when that bit is set, then always
 * runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to include, so the two bindings are invalidated, checked and
 * scoped together.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * The onClick listener goes to the agree button and the four login rows as it is set.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots across the tree; setIncludes on slot 0 records that the root directly contains
        // activity_splash, whose binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"activity_splash"},
            new int[] {6},
            new int[] {R.layout.activity_splash});
        // Slots 7 to 13 are found by id; slots 1 to 5, the clickable views, are not listed here
        // and are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_parent_rl, 7);
        sViewsWithIds.put(R.id.login_agreement, 8);
        sViewsWithIds.put(R.id.login_parent_rl, 9);
        sViewsWithIds.put(R.id.wx_login_hint, 10);
        sViewsWithIds.put(R.id.qq_login_hint, 11);
        sViewsWithIds.put(R.id.ly_login_hint, 12);
        sViewsWithIds.put(R.id.phone_login_hint, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.drarivio.pati.databinding.ActivitySplashBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.agreementClickParent.setTag(null);
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.include);
        this.lyLoginLl.setTag(null);
        this.phoneLoginLl.setTag(null);
        this.qqLoginLl.setTag(null);
        this.wxLoginLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
        }
        // Invalidated together so that the next pass, which ends with executeBindingsOn(include),
        // refreshes the included layout too.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's pass
        // is what runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 must match the id that setOnClick sends to notifyPropertyChanged; other ids return
        // false.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // After invalidateAll, 0x3 & 0x1 = 0x1, so all five views get the current listener, even a
        // null one; setOnClick alone sets 0x1 with the same effect.
        if ((dirtyFlags & 0x1L) != 0) {
            this.agreementClickParent.setOnClickListener(onClick);
            this.wxLoginLl.setOnClickListener(onClick);
            this.qqLoginLl.setOnClickListener(onClick);
            this.lyLoginLl.setOnClickListener(onClick);
            this.phoneLoginLl.setOnClickListener(onClick);
        }
        // Runs outside the flag check, so the included binding is executed on every pass,
        // including passes where only its own state changed.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
