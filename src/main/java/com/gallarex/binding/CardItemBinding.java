/*
 * Binds the treasure-list card layout, which has no variables. The constructor gathers eight views
 * by ID into slots, passes them to the base class, and marks the binding dirty. The dirty flag is
 * its only state: invalidateAll sets it, and executeBindings, run by the requested rebind, clears
 * it.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

/**
 * Binding for layout/layout_treasure_list. The views named in sViewsWithIds, found by ID, fill
 * CardItemBaseBinding.
 */
public class CardItemBinding extends CardItemBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to a slot index for mapBindings. Each index must match the cast in the
   * private constructor, and a view absent from the layout leaves its slot null.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardTreasure, 1);
    sViewsWithIds.put(R.id.layoutCard, 2);
    sViewsWithIds.put(R.id.layoutPostedBy, 3);
    sViewsWithIds.put(R.id.layoutRevealed, 4);
    sViewsWithIds.put(R.id.layoutScratch, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
    sViewsWithIds.put(R.id.tvDate, 7);
    sViewsWithIds.put(R.id.tvMessage, 8);
  }
  private final RelativeLayout rootLayout;
  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  public CardItemBinding(DataBindingComponent bindingComponent, View view) {
    // 9 slots: the root plus 8 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Empties the root's plain tag; setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, once every field is assigned, so the rebind it schedules sees a finished
    // object.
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
