/*
 * Fills the five view fields of a ReviewsAdapter2$ViewHolder from a row view by id. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws if the id is absent from the source or
 * the view has another type, and names the field in its message. unbind keeps no reference to the
 * holder and does nothing.
 */
package com.gallarex.ui.bid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  public ReviewsAdapter2$ViewHolder_ViewBinding(ReviewsAdapter2$ViewHolder target, View source) {
    target.imgBidUser = Utils.findRequiredViewAsType(source, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvBidDetail = Utils.findRequiredViewAsType(source, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
    target.ratingBarBidUser = Utils.findRequiredViewAsType(source, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
  }
}
