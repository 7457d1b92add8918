/*
 * Abstract data-binding base for the tracking layout. It holds a nested TrackingBaseBinding for an
 * included driver-details block, and public final fields for the map view, three circular image
 * views and the driver-name text view.
 */
package com.gallarex.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TrackingBaseBinding2 extends ViewDataBinding {
  /**
   * Holds the included layout's own binding; the subclass registers it as contained so that
   * executing, checking and invalidating reach it.
   */
  public final TrackingBaseBinding driverDetailsLayout;

  public final CircleImageView ivCall;

  public final CircleImageView ivDriveImage;

  public final CircleImageView ivTrackLocation;

  public final MapView mapView;

  public final AppCompatTextView tvDriverName;

  // The card view is passed in but not kept as a field.
  protected TrackingBaseBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardDetail, TrackingBaseBinding driverDetailsLayout,
      CircleImageView ivCall, CircleImageView ivDriveImage, CircleImageView ivTrackLocation,
      MapView mapView, AppCompatTextView tvDriverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverDetailsLayout = driverDetailsLayout;
    this.ivCall = ivCall;
    this.ivDriveImage = ivDriveImage;
    this.ivTrackLocation = ivTrackLocation;
    this.mapView = mapView;
    this.tvDriverName = tvDriverName;
  }
}
