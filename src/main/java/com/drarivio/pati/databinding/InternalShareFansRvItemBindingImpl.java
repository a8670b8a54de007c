/*
 * Implements the fans row binding, which wires a single click listener onto the whole row. The
 * constructor maps the layout into six view slots, clears the root's tag and creates the listener.
 * It then marks the binding dirty so the first executeBindings attaches the listener. Setters
 * store a value, set a bit, notify observers and request a rebind, but only bit 0x8 leads to any
 * view work. On a click, the current position, listener and fans record are read and handed to the
 * listener if one is set.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class InternalShareFansRvItemBindingImpl extends InternalShareFansRvItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is not listed here; it is the root container that the constructor casts from
    // bindings[0].
    sViewsWithIds.put(R.id.friend_fans_icon_iv, 1);
    sViewsWithIds.put(R.id.friend_label_tv, 2);
    sViewsWithIds.put(R.id.friend_fans_name_parent_ll, 3);
    sViewsWithIds.put(R.id.friend_fans_name_tv, 4);
    sViewsWithIds.put(R.id.friend_fans_desc_tv, 5);
  }
  @Nullable
  private final android.view.View.OnClickListener mRootClickListener;
  /**
   * Starts with all bits set until the constructor's call to invalidateAll assigns 8.
   */
  private long mDirtyFlags = -1L;

  public InternalShareFansRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 through 5: the root plus the five views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private InternalShareFansRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Clears the root's tag after mapping and then links the root to this binding for later
    // lookups.
    this.rootView.setTag(null);
    setRootTag(root);
    // listeners
    mRootClickListener = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the only bit executeBindings tests, so this forces the row listener to be
        // reattached.
        mDirtyFlags = 8L;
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
    // Ids 21 and 14 route to the same setters as in the room-card binding, so a caller can set
    // position and listener by id on either binding. Id 22 sets the fans record, and an unknown id
    // returns false.
    if (21 == variableId) {
      setPosition((int) variable);
    }
    else if (14 == variableId) {
      setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
    }
    else if (22 == variableId) {
      setRelationFansBean((com.drarivio.pati.model.RelationFansBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setRelationFansBean(@Nullable com.drarivio.pati.model.RelationFansBean RelationFansBean) {
    this.mRelationFansBean = RelationFansBean;
    synchronized(this) {
      // Bit 0x4 marks the fans record. After all three setters have run, the mask reads 0x7 until
      // the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is cleared inside the same lock that read it, so bits set concurrently carry over
      // to the next pass.
      mDirtyFlags = 0;
    }
    // Attaching happens only after construction or invalidateAll; new values need no reattach
    // because the click reads the fields when it happens.
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootView.setOnClickListener(mRootClickListener);
    }
  }
  /**
   * The sourceId is ignored because the only listener created uses id 1.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // position
    int position = mPosition;
    // itemClickListener
    com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
    // relationFansBean
    com.drarivio.pati.model.RelationFansBean relationFansBean = mRelationFansBean;
    // itemClickListener != null
    boolean itemClickListenerJavaLangObjectNull = false;



    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
    // A null listener means the click does nothing; otherwise the row view, position and current
    // fans record are passed on.
    if (itemClickListenerJavaLangObjectNull) {




      itemClickListener.onItemClick(callbackArg_0, position, relationFansBean);
    }
  }
}
