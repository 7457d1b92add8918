/*
 * Exposes the thirteen views of the driver-details bottom sheet as final public fields. These are
 * the call and WhatsApp icons, the round driver photo, the driver-info row, and eight texts for
 * address, distance, name, ETA, status, status time, total price and the view-details link.
 * DriverDetailsBinding fills them from slots 0 to 12 in constructor order.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for the driver-details bottom sheet included in the live tracking screen.
 * bottomSheet is the layout's root view.
 */
public abstract class TrackingBaseBinding extends ViewDataBinding {
  /**
   * This is slot 0, the layout root itself. Here the root is a public field, where the other
   * bindings keep theirs private.
   */
  public final LinearLayout bottomSheet;

  public final ImageView ivCallDriver;

  public final CircleImageView ivDriverImage;

  public final ImageView ivWhatsapp;

  public final LinearLayout layoutDriverInfo;

  public final TextView tvDeliveryAddress;

  public final TextView tvDistance;

  public final TextView tvDriverName;

  public final TextView tvEta;

  public final TextView tvOrderStatus;

  public final TextView tvStatusTime;

  public final TextView tvTotalPrice;

  public final TextView tvViewDetails;

  /**
   * Arguments are positional, with eight TextViews in a row, so swapping two of them still
   * compiles but shows data in the wrong view.
   */
  protected TrackingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, ImageView ivCallDriver, CircleImageView ivDriverImage,
      ImageView ivWhatsapp, LinearLayout layoutDriverInfo, TextView tvDeliveryAddress,
      TextView tvDistance, TextView tvDriverName, TextView tvEta, TextView tvOrderStatus,
      TextView tvStatusTime, TextView tvTotalPrice, TextView tvViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.ivCallDriver = ivCallDriver;
    this.ivDriverImage = ivDriverImage;
    this.ivWhatsapp = ivWhatsapp;
    this.layoutDriverInfo = layoutDriverInfo;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDistance = tvDistance;
    this.tvDriverName = tvDriverName;
    this.tvEta = tvEta;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStatusTime = tvStatusTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvViewDetails = tvViewDetails;
  }
}
