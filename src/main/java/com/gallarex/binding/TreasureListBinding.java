/*
 * Binds a RelativeLayout-rooted layout to TreasureListBaseBinding. The layout has seven id-bearing
 * views, among them a list, a switch and a total-amount label. mapBindings fills an eight-slot
 * array with the root at 0 and the ids at the slots given in sViewsWithIds. The private
 * constructor casts each slot in base-parameter order and keeps the root, then tags it and marks
 * the binding dirty. executeBindings only resets dirtyFlags.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gallarex.R;

public   class TreasureListBinding extends TreasureListBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 7, so the array passed from mapBindings needs size 8 to leave slot 0 for
    // the root.
    sViewsWithIds.put(R.id.rlMain, 1);
    sViewsWithIds.put(R.id.tvTotalAmount, 2);
    sViewsWithIds.put(R.id.tvLbl, 3);
    sViewsWithIds.put(R.id.rlSwitch, 4);
    sViewsWithIds.put(R.id.tvSwitchLbl, 5);
    sViewsWithIds.put(R.id.switchBroadcast, 6);
    sViewsWithIds.put(R.id.rvTreasureList, 7);
  }
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  public TreasureListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }
  private TreasureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rlMain (slot 1) and rlSwitch (slot 4) are both RelativeLayouts, and three arguments are
    // TextViews, so a wrong index here would pass the cast; tvTotalAmount must stay bindings[2],
    // since it is one of the three views the base stores.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[7]
        , (SwitchMaterial) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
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
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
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
}
