/*
 * Fills the seven view fields of one ReviewsAdapter row holder by looking each one up by id in the
 * row view. A missing id or a mismatched view type makes the lookup throw, with the field named in
 * the message, so the row layout must contain every one of these views.
 */
package com.gallarex.ui.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Receives the holder's own row view, so each lookup searches only that row.
     */
    public ReviewsAdapter$ViewHolder_ViewBinding(ReviewsAdapter.ViewHolder holder, View view) {
        holder.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        holder.tvBidDetail = Utils.findRequiredViewAsType(view, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
        holder.tvReviews = Utils.findRequiredViewAsType(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        holder.ratingBarBidUser = Utils.findRequiredViewAsType(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        holder.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
