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

  private static final ViewDataBinding.d_2 includes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final CoordinatorLayout rootLayout;

  public TrackingBinding(androidx.databinding.d_2 bindingComponent, View root) {
    this(bindingComponent, root, s(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  @Override
  protected void g() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    i(driverDetailsLayout);
  }

  @Override
  public boolean o() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (driverDetailsLayout.o()) {
      return true;
    }
    return false;
  }

  @Override
  public void p() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    driverDetailsLayout.p();
    v();
  }

  private TrackingBinding(androidx.databinding.d_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (CardView) bindings[4]
        , (TrackingBaseBinding) bindings[1]
        , (CircleImageView) bindings[7]
        , (CircleImageView) bindings[5]
        , (CircleImageView) bindings[3]
        , (MapView) bindings[2]
        , (AppCompatTextView) bindings[6]
        );
    this.w(driverDetailsLayout);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.x(root);
    p();
  }
  // Included layout and the binding index of each view with an id.
  static {
    includes = new ViewDataBinding.d_2(8);
    includes.a(0, new String[] {"bottom_layout_driver_details"},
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
}
