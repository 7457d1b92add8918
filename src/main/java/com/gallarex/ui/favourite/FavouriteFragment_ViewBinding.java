/*
 * Finds the favourites RecyclerView and its empty-message TextView in the fragment's inflated
 * layout and assigns them to the fragment's fields; a missing or mistyped id fails at bind time.
 */
package com.gallarex.ui.favourite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View view) {
    target.rvReviews = Utils.findRequiredViewAsType(view, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
