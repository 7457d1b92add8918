/*
 * Finds the views of the delivery summary layout once, at construction, and hands them to
 * BookingDetailBaseBinding. mapBindings walks the inflated tree and puts the root into slot 0 and
 * each view whose id is a key of sViewsWithIds into the slot given by its value. The private
 * constructor then casts slots 1 to 16 in field order. The layout binds no data, so the dirty flag
 * only records that one rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

/**
 * Binding for layout/fragment_delivery_summery. The views named in sViewsWithIds, found by ID,
 * fill BookingDetailBaseBinding.
 */
public class BookingDetailBinding extends BookingDetailBaseBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // For example, the view with id btnEdit lands in bindings[1] and becomes btnEdit in the base
    // class; each slot number here must match the cast at the same index below.
    sViewsWithIds.put(R.id.btnEdit, 1);
    sViewsWithIds.put(R.id.btnSubmit, 2);
    sViewsWithIds.put(R.id.imgInfo, 3);
    sViewsWithIds.put(R.id.llReturnScheduleTime, 4);
    sViewsWithIds.put(R.id.llScheduleTime, 5);
    sViewsWithIds.put(R.id.rlEdit, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tvDeliveryCharge, 8);
    sViewsWithIds.put(R.id.tvDistance, 9);
    sViewsWithIds.put(R.id.tvDropLocation, 10);
    sViewsWithIds.put(R.id.tvLabelCharge, 11);
    sViewsWithIds.put(R.id.tvLblWeight, 12);
    sViewsWithIds.put(R.id.tvPickupLocation, 13);
    sViewsWithIds.put(R.id.tvReturnScheduleTime, 14);
    sViewsWithIds.put(R.id.tvScheduleTime, 15);
    sViewsWithIds.put(R.id.tvWeight, 16);
  }
  private final LinearLayout rootLayout;
  /**
   * Starts at -1; the constructor's invalidateAll sets it to 1, and the first executeBindings sets
   * it to 0.
   */
  private long dirtyFlags = -1L;
  public BookingDetailBinding(DataBindingComponent bindingComponent, View view) {
    // 17 slots: the root plus 16 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
  }
  private BookingDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose type differs from its cast here, such as a tvDistance that is not a TextView,
    // throws ClassCastException while the binding is built.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (Toolbar) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so DataBindingUtil.getBinding can find it from that
    // view later.
    setRootTag(root);
    // Leaves one rebind pending, so hasPendingBindings is true until the next executeBindings
    // runs.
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

  /**
   * Nothing is bound, so this only clears the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
