/*
 * Gives callers the views of the delivery summary screen as public final fields, so they are
 * reached without findViewById. BookingDetailBinding finds the views and passes them, in the same
 * order as the fields, to the protected constructor. That constructor sets each field once, and
 * after that the fields never change.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the delivery summary form: the toolbar, the edit and submit buttons, the
 * info icon and the summary texts as public final fields.
 */
public abstract class BookingDetailBaseBinding extends ViewDataBinding {
  public final Button btnEdit;

  public final Button btnSubmit;

  public final ImageView imgInfo;

  public final LinearLayout llReturnScheduleTime;

  public final LinearLayout llScheduleTime;

  public final RelativeLayout rlEdit;

  public final Toolbar toolbar;

  public final TextView tvDeliveryCharge;

  public final TextView tvDistance;

  public final TextView tvDropLocation;

  public final TextView tvLabelCharge;

  public final TextView tvLblWeight;

  public final TextView tvPickupLocation;

  public final TextView tvReturnScheduleTime;

  public final TextView tvScheduleTime;

  public final TextView tvWeight;

  /**
   * The parameters after _localFieldCount come in the order of the subclass's binding slots 1 to
   * 16, btnEdit first and tvWeight last; a view the layout lacks arrives as null and its field
   * stays null.
   */
  protected BookingDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnSubmit, ImageView imgInfo, LinearLayout llReturnScheduleTime,
      LinearLayout llScheduleTime, RelativeLayout rlEdit, Toolbar toolbar,
      TextView tvDeliveryCharge, TextView tvDistance, TextView tvDropLocation,
      TextView tvLabelCharge, TextView tvLblWeight, TextView tvPickupLocation,
      TextView tvReturnScheduleTime, TextView tvScheduleTime, TextView tvWeight) {
    // _localFieldCount is how many observable objects ViewDataBinding tracks for this binding;
    // BookingDetailBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.imgInfo = imgInfo;
    this.llReturnScheduleTime = llReturnScheduleTime;
    this.llScheduleTime = llScheduleTime;
    this.rlEdit = rlEdit;
    this.toolbar = toolbar;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDistance = tvDistance;
    this.tvDropLocation = tvDropLocation;
    this.tvLabelCharge = tvLabelCharge;
    this.tvLblWeight = tvLblWeight;
    this.tvPickupLocation = tvPickupLocation;
    this.tvReturnScheduleTime = tvReturnScheduleTime;
    this.tvScheduleTime = tvScheduleTime;
    this.tvWeight = tvWeight;
  }
}
