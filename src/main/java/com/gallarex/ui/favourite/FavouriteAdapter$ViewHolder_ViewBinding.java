/*
 * Finds each view of a favourites row by id and assigns it to the matching ViewHolder field, so
 * that onBindViewHolder can fill them in.
 */
package com.gallarex.ui.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class FavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws an exception naming the field if the inflated row lacks the id
   * or holds a view of another type, so a layout mismatch fails at bind time.
   */
  public FavouriteAdapter$ViewHolder_ViewBinding(FavouriteAdapter.ViewHolder target, View view) {
    target.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvNoRating = Utils.findRequiredViewAsType(view, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
    target.ratingBarBidUser = Utils.findRequiredViewAsType(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    target.tvReviews = Utils.findRequiredViewAsType(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
