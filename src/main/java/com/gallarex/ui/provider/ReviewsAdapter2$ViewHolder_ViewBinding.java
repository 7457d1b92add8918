/*
 * Assigns the five view fields of a ReviewsAdapter2$ViewHolder by looking each one up by id in the
 * row view passed in. The lookup throws when an id is missing or its view has a different type,
 * and the quoted field name appears in that error, so the row layout must hold all five.
 */
package com.gallarex.ui.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public ReviewsAdapter2$ViewHolder_ViewBinding(ReviewsAdapter2$ViewHolder holder, View view) {
        holder.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        holder.tvBidDetail = Utils.findRequiredViewAsType(view, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
        holder.ratingBarBidUser = Utils.findRequiredViewAsType(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    }

  @Override
  public void unbind() {
  }
}
