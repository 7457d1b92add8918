/*
 * Fills each field of a ReviewsAdapter.ViewHolder by looking up its id in the row view and casting
 * it to the declared widget type. A missing id fails with the quoted description. No click
 * listeners are set, and unbind does nothing, so the holder keeps its views.
 */
package com.gallarex.ui.bid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReviewsAdapter$ViewHolder_ViewBinding(ReviewsAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        viewHolder.tvBidDetail = Utils.findRequiredViewAsType(view, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
        viewHolder.tvReviews = Utils.findRequiredViewAsType(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        viewHolder.ratingBarBidUser = Utils.findRequiredViewAsType(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        viewHolder.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
