/*
 * Finds the views of the any-delivery form once, at construction, and hands them to
 * BookingFormBaseBinding. mapBindings places the root in slot 0 and each view listed in
 * sViewsWithIds in its slot. The private constructor then casts slots 1 to 19 to the base class's
 * parameter types. No data is bound, so the dirty flag only tracks whether the single scheduled
 * rebind has run yet.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

/**
 * Binding for layout/fragment_any_delivery. The views named in sViewsWithIds, found by ID, fill
 * BookingFormBaseBinding.
 */
public class BookingFormBinding extends BookingFormBaseBinding {

  /**
   * No included bound layouts, so mapBindings has none to bind.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. The highest, 19 for tvToolbarLabel, plus root
    // slot 0 gives the 20 passed to mapBindings. Adding an id means raising that count and adding
    // a cast and a base-class parameter at the new index.
    sViewsWithIds.put(R.id.btnSubmit, 1);
    sViewsWithIds.put(R.id.checkboxNeedSuv, 2);
    sViewsWithIds.put(R.id.checkboxReturnTrip, 3);
    sViewsWithIds.put(R.id.edtDeliveryTask, 4);
    sViewsWithIds.put(R.id.edtEndFlatAddress, 5);
    sViewsWithIds.put(R.id.edtReceiverPhone, 6);
    sViewsWithIds.put(R.id.edtStartFlatAddress, 7);
    sViewsWithIds.put(R.id.edtStartPincode, 8);
    sViewsWithIds.put(R.id.edtWeight, 9);
    sViewsWithIds.put(R.id.llReturnTrip, 10);
    sViewsWithIds.put(R.id.llWeight, 11);
    sViewsWithIds.put(R.id.spWeight, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.tvAnyTypeNote, 14);
    sViewsWithIds.put(R.id.tvEndLocation, 15);
    sViewsWithIds.put(R.id.tvReturnScheduleTime, 16);
    sViewsWithIds.put(R.id.tvScheduleTime, 17);
    sViewsWithIds.put(R.id.tvStartLocation, 18);
    sViewsWithIds.put(R.id.tvToolbarLabel, 19);
  }
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to
   * 0.
   */
  private long dirtyFlags = -1L;
  public BookingFormBinding(DataBindingComponent bindingComponent, View view) {
    // 20 slots: the root plus 19 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
  }
  private BookingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, matching onFieldChange, which handles none.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (CheckBox) bindings[2]
        , (CheckBox) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (Spinner) bindings[12]
        , (Toolbar) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        );
    // Slot 0 holds the root, which must be a LinearLayout or this cast fails.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
    // later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it, so the flag stays at 1 in the meantime.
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
