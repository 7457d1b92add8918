/*
 * Holds the six views of the driver-rating dialog as final public fields: the submit button, the
 * review field, the close icon, the round driver photo, the rating bar and the driver name.
 * RatingFormBinding finds them by ID in slots 1 to 6 and passes them in constructor order, keeping
 * its RelativeLayout root private.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for the dialog that rates the driver after a delivery.
 */
public abstract class RatingFormBaseBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText etReview;

  public final ImageView ivClose;

  public final CircleImageView ivDriverImage;

  public final RatingBar ratingBar;

  public final TextView tvDriverName;

  /**
   * Arguments are positional, so swapping two of the same type still compiles but binds the wrong
   * view.
   */
  protected RatingFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReview, ImageView ivClose, CircleImageView ivDriverImage,
      RatingBar ratingBar, TextView tvDriverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.ivClose = ivClose;
    this.ivDriverImage = ivDriverImage;
    this.ratingBar = ratingBar;
    this.tvDriverName = tvDriverName;
  }
}
