/*
 * Binds the fragment's RecyclerView and empty-state TextView from the inflated layout.
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind clears
 * nothing.
 */
package com.gallarex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewNotifcationListFragement_ViewBinding implements Unbinder {
    public PreviewNotifcationListFragement_ViewBinding(PreviewNotifcationListFragement fragment, View view) {
        fragment.rvReviews = Utils.findRequiredViewAsType(view, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
        fragment.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
