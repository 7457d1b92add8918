package com.gallarex.ui.bid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  private ReviewsFragment target;

  /**
   * Both views are required, so a layout without either id fails at bind time. unbind clears the
   * fields.
   */
  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    this.target = target;
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    if (target == null) return;
    this.target = null;
    target.rvReviews = null;
    target.tvEmpty = null;
  }
}
