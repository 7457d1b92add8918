/*
 * Binds the fragment's recycler and empty-text fields by id from the inflated view. Each lookup
 * requires the view to exist with the stated type.
 */
package com.gallarex.ui.provider;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  public ReviewsFragment_ViewBinding(ReviewsFragment target, View view) {
    target.rvReviews = Utils.findRequiredViewAsType(view, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
