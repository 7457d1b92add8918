/*
 * Abstract base that exposes twenty-two views of a layout as public final fields, each assigned
 * once in the constructor after ViewDataBinding is set up. Subclasses supply every view the layout
 * maps, and only the fields declared here are reachable from a binding instance.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public  abstract class OrderDetailBaseBinding extends ViewDataBinding {
  public final Button btnTrack;

  public final CardView cardItemInfo;

  public final CardView cardTime;

  public final ImageView imgCall;

  public final ImageView imgProvider;

  public final ImageView imgWhatsapp;

  public final RatingBar rbDriver;

  public final RatingBar ratingBar;

  public final RelativeLayout rlProvider;

  public final RelativeLayout rlWeight;

  public final TextView tvAddress;

  public final TextView tvDeliveryCharge;

  public final TextView tvDetail;

  public final TextView tvDetailLbl;

  public final TextView tvDriverName;

  public final TextView tvItemDetail;

  public final TextView tvName;

  public final TextView tvProfessionType;

  public final TextView tvStatus;

  public final TextView tvSubTotal;

  public final TextView tvTotal;

  public final TextView tvWeight;

  /**
   * Takes thirty-three views, grouped by type and then ordered by name. Eleven of them are
   * accepted but not assigned, so no field exposes them: card1, card4, cardAddress, cardDriverImg,
   * cardImg, tvGST, tvItemDetailLbl, tvPackagingCharge, view, view1 and view2. In the parameter
   * list ratingBar comes before rbDriver, the reverse of the field order. Both are RatingBars, so
   * a positional mix-up would compile and quietly swap the two.
   */
  protected OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTrack, CardView card1, CardView card4, CardView cardAddress,
      CardView cardDriverImg, CardView cardImg, CardView cardItemInfo, CardView cardTime,
      ImageView imgCall, ImageView imgProvider, ImageView imgWhatsapp, RatingBar ratingBar,
      RatingBar rbDriver, RelativeLayout rlProvider, RelativeLayout rlWeight, TextView tvAddress,
      TextView tvDeliveryCharge, TextView tvDetail, TextView tvDetailLbl, TextView tvDriverName,
      TextView tvGST, TextView tvItemDetail, TextView tvItemDetailLbl, TextView tvName,
      TextView tvPackagingCharge, TextView tvProfessionType, TextView tvStatus,
      TextView tvSubTotal, TextView tvTotal, TextView tvWeight, View view, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrack = btnTrack;
    this.cardItemInfo = cardItemInfo;
    this.cardTime = cardTime;
    this.imgCall = imgCall;
    this.imgProvider = imgProvider;
    this.imgWhatsapp = imgWhatsapp;
    this.rbDriver = rbDriver;
    this.ratingBar = ratingBar;
    this.rlProvider = rlProvider;
    this.rlWeight = rlWeight;
    this.tvAddress = tvAddress;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDetail = tvDetail;
    this.tvDetailLbl = tvDetailLbl;
    this.tvDriverName = tvDriverName;
    this.tvItemDetail = tvItemDetail;
    this.tvName = tvName;
    this.tvProfessionType = tvProfessionType;
    this.tvStatus = tvStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvWeight = tvWeight;
  }


}
