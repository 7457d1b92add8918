package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout/bottom_layout_driver_details. The views named in sViewsWithIds, found by ID,
 * fill TrackingBaseBinding. The root view is bottomSheet (slot 0); it carries the tag
 * layout/bottom_layout_driver_details_0, by which an including binding finds it.
 */
public class DriverDetailsBinding extends TrackingBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCallDriver, 1);
    sViewsWithIds.put(R.id.ivDriverImage, 2);
    sViewsWithIds.put(R.id.ivWhatsapp, 3);
    sViewsWithIds.put(R.id.layoutDriverInfo, 4);
    sViewsWithIds.put(R.id.tvDeliveryAddress, 5);
    sViewsWithIds.put(R.id.tvDistance, 6);
    sViewsWithIds.put(R.id.tvDriverName, 7);
    sViewsWithIds.put(R.id.tvEta, 8);
    sViewsWithIds.put(R.id.tvOrderStatus, 9);
    sViewsWithIds.put(R.id.tvStatusTime, 10);
    sViewsWithIds.put(R.id.tvTotalPrice, 11);
    sViewsWithIds.put(R.id.tvViewDetails, 12);
  }
  private long dirtyFlags = -1L;
  public DriverDetailsBinding(DataBindingComponent bindingComponent, View view) {
    // 13 slots: the root plus 12 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }
  private DriverDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (CircleImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.bottomSheet.setTag(null);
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
