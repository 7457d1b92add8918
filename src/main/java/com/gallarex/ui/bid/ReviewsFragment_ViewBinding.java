package com.gallarex.ui.bid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  /**
   * Both views are required, so a layout without either id fails at bind time. unbind leaves the
   * fields set.
   */
  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
