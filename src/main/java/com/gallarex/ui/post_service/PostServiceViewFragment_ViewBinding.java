/*
 * ButterKnife binding for PostServiceViewFragment. The constructor looks up 21 views by id in the
 * inflated source, casts each to its field type and stores it in the fragment. No click listener
 * is attached here, which is why the fragment wires btnBid itself. unbind sets the same 21 fields
 * back to null so the fragment drops its references to the view tree.
 */
package com.gallarex.ui.post_service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PostServiceViewFragment_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, and set to null on the first call.
   */
  private PostServiceViewFragment target;

  /**
   * Every lookup is required, so the inflated layout (fragment_job_detail in the fragment) must
   * contain all 21 ids, or construction throws with the quoted field name.
   */
  public PostServiceViewFragment_ViewBinding(final PostServiceViewFragment target, View source) {
    this.target = target;
    target.rvWorkPhotos = Utils.findRequiredViewAsType(source, R.id.rvWorkPhotos, "field 'rvWorkPhotos'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AppCompatRatingBar.class);
    target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvWorkDetailsLbl = Utils.findRequiredViewAsType(source, R.id.tvWorkDetailsLbl, "field 'tvWorkDetailsLbl'", TextView.class);
    target.tvWorkLocationLbl = Utils.findRequiredViewAsType(source, R.id.tvWorkLocationLbl, "field 'tvWorkLocationLbl'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.llDelivery, "field 'llDelivery'", LinearLayout.class);
    // Stored as a plain View without a cast, matching the fragment's View field.
    target.viewDelivery = Utils.findRequiredView(source, R.id.viewDelivery, "field 'viewDelivery'");
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llPropertyType = Utils.findRequiredViewAsType(source, R.id.llPropertyType, "field 'llPropertyType'", LinearLayout.class);
    target.lblProperty = Utils.findRequiredViewAsType(source, R.id.lblProperty, "field 'lblProperty'", TextView.class);
    // Bound last and with no listener. The fragment's initViews sets its visibility and click
    // handler.
    target.btnBid = Utils.findRequiredViewAsType(source, R.id.btnBid, "field 'btnBid'", Button.class);
  }

  /**
   * unbind clears all bound fields.
   */
  @Override
  public void unbind() {
    PostServiceViewFragment target = this.target;
    // Repeated calls find null here and return.
    if (target == null) return;
    this.target = null;

    // Only field references are cleared. No listeners were bound, so none are removed.
    target.rvWorkPhotos = null;
    target.tvUserName = null;
    target.ratingbar = null;
    target.tvReviews = null;
    target.tvCatName = null;
    target.tvProperty = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvWorkDetailsLbl = null;
    target.tvWorkLocationLbl = null;
    target.llDelivery = null;
    target.viewDelivery = null;
    target.tvDetails = null;
    target.tvNoRating = null;
    target.llRating = null;
    target.llImages = null;
    target.llUser = null;
    target.llPropertyType = null;
    target.lblProperty = null;
    target.btnBid = null;
  }
}
