/*
 * Binds a RelativeLayout-rooted layout with thirty-three id-bearing views to
 * OrderDetailBaseBinding. sViewsWithIds gives each view id a slot from 1 to 33, and mapBindings
 * walks the view tree and returns a 34-slot array with the root in slot 0. The private constructor
 * casts every slot and hands them to the base in its parameter order. It then clears the root's
 * tag, stores this binding on the root and marks it dirty. The rebind pass only resets dirtyFlags,
 * because no values are bound.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

public   class OrderDetailBinding extends OrderDetailBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are positions in the array that mapBindings returns, and they must match the
    // indexes read in the private constructor; for example, tvTotal is put at 18, and bindings[18]
    // is the TextView passed as tvTotal.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card1, 1);
    sViewsWithIds.put(R.id.rlProvider, 2);
    sViewsWithIds.put(R.id.cardImg, 3);
    sViewsWithIds.put(R.id.imgProvider, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvProfessionType, 6);
    sViewsWithIds.put(R.id.ratingBar, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.tvDetailLbl, 9);
    sViewsWithIds.put(R.id.tvDetail, 10);
    sViewsWithIds.put(R.id.rlWeight, 11);
    sViewsWithIds.put(R.id.tvWeight, 12);
    sViewsWithIds.put(R.id.view1, 13);
    sViewsWithIds.put(R.id.tvSubTotal, 14);
    sViewsWithIds.put(R.id.tvDeliveryCharge, 15);
    sViewsWithIds.put(R.id.tvPackagingCharge, 16);
    sViewsWithIds.put(R.id.tvGST, 17);
    sViewsWithIds.put(R.id.tvTotal, 18);
    sViewsWithIds.put(R.id.cardItemInfo, 19);
    sViewsWithIds.put(R.id.tvItemDetailLbl, 20);
    sViewsWithIds.put(R.id.tvItemDetail, 21);
    sViewsWithIds.put(R.id.card4, 22);
    sViewsWithIds.put(R.id.cardDriverImg, 23);
    sViewsWithIds.put(R.id.tvDriverName, 24);
    sViewsWithIds.put(R.id.rbDriver, 25);
    sViewsWithIds.put(R.id.imgCall, 26);
    sViewsWithIds.put(R.id.imgWhatsapp, 27);
    sViewsWithIds.put(R.id.cardTime, 28);
    sViewsWithIds.put(R.id.tvStatus, 29);
    sViewsWithIds.put(R.id.view2, 30);
    sViewsWithIds.put(R.id.cardAddress, 31);
    sViewsWithIds.put(R.id.tvAddress, 32);
    sViewsWithIds.put(R.id.btnTrack, 33);
  }
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  public OrderDetailBinding(DataBindingComponent bindingComponent, View view) {
    // 34 is one more than the highest slot (33, btnTrack), which leaves slot 0 for the root.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
  }
  private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, grouped by type and then by name, so the slot
    // indexes jump around: the first argument is bindings[33] (btnTrack) and the next is
    // bindings[1] (card1). Each cast must match the view's class in the layout, or it throws
    // ClassCastException. To add a view, give it a new slot in the static block, raise the array
    // size passed to mapBindings, and insert the cast at the matching parameter position.
    super(bindingComponent, root, 0
        , (Button) bindings[33]
        , (CardView) bindings[1]
        , (CardView) bindings[22]
        , (CardView) bindings[31]
        , (CardView) bindings[23]
        , (CardView) bindings[3]
        , (CardView) bindings[19]
        , (CardView) bindings[28]
        , (ImageView) bindings[26]
        , (ImageView) bindings[4]
        , (ImageView) bindings[27]
        , (RatingBar) bindings[7]
        , (RatingBar) bindings[25]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[32]
        , (TextView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[24]
        , (TextView) bindings[17]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (TextView) bindings[5]
        , (TextView) bindings[16]
        , (TextView) bindings[6]
        , (TextView) bindings[29]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        , (TextView) bindings[12]
        , (View) bindings[8]
        , (View) bindings[13]
        , (View) bindings[30]
        );
    // Slot 0 is the root view itself; it is kept here privately because the base exposes no field
    // for it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since the only state tracked is whether a rebind is owed.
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
