/*
 * Binds the treasure scratch-card dialog layout, which has no variables. mapBindings walks the
 * view tree and puts two linear layouts, the scratch-card view and three text views into slots 1
 * to 6, with the RelativeLayout root in slot 0. The constructor hands these to the base class,
 * then schedules a rebind that only clears the dirty flag.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Binding for layout/dialog_treasure_scratch_card. The views named in sViewsWithIds, found by ID,
 * fill ScratchCardBaseBinding.
 */
public class ScratchCardBinding extends ScratchCardBaseBinding {

  /**
   * Null because the layout includes no other layouts, so no included binding is made.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutContent, 1);
    sViewsWithIds.put(R.id.layoutPostedBy, 2);
    // The constructor casts slot 3 to ScratchCardLayout, so this ID must name a view of that type
    // in the layout.
    sViewsWithIds.put(R.id.scratchCard, 3);
    sViewsWithIds.put(R.id.tvAmount, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvMessage, 6);
  }
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  public ScratchCardBinding(DataBindingComponent bindingComponent, View view) {
    // 7 slots: the root plus 6 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  private ScratchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ScratchCardLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // Slot 0 is the root, which needs no entry in sViewsWithIds.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            // Any nonzero flag, including the initial -1, counts as pending.
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so none can be set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are registered, so no change is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
