/*
 * Concrete data binding for the tracking layout. The public constructor maps the view tree into
 * eight slots: the static tables put the included driver-details layout at slot 1 and each view
 * with an id at slots 2 to 7. The private constructor casts those slots into the base fields and
 * registers the included binding as contained. The layout has no variables, so binding work only
 * clears this binding's flag and forwards execution, pending checks and invalidation to the
 * included binding.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrackingBinding extends TrackingBaseBinding2  {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so a new binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout rootLayout;

  public TrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Without this call the driver-details views would not be refreshed when this binding
    // executes.
    executeBindingsOn(driverDetailsLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here even when this binding's own
    // flag is clear.
    if (driverDetailsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    driverDetailsLayout.invalidateAll();
    requestRebind();
  }

  private TrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot indices match the static tables below, so reordering either side breaks these
    // casts.
    super(bindingComponent, root, 1
        , (CardView) bindings[4]
        , (TrackingBaseBinding) bindings[1]
        , (CircleImageView) bindings[7]
        , (CircleImageView) bindings[5]
        , (CircleImageView) bindings[3]
        , (MapView) bindings[2]
        , (AppCompatTextView) bindings[6]
        );
    this.setContainedBinding(driverDetailsLayout);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }
  // Included layout and the binding index of each view with an id.
  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0, new String[] {"bottom_layout_driver_details"},
            new int[] {1},
            new int[] {R.layout.bottom_layout_driver_details});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 2);
    sViewsWithIds.put(R.id.ivTrackLocation, 3);
    sViewsWithIds.put(R.id.cardDetail, 4);
    sViewsWithIds.put(R.id.ivDriveImage, 5);
    sViewsWithIds.put(R.id.tvDriverName, 6);
    sViewsWithIds.put(R.id.ivCall, 7);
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
