/*
 * Assigns the fragment's list and empty-text fields from its layout, casting each to its declared
 * type and throwing if either id is missing or holds another view class.
 */
package com.gallarex.ui.notificationlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
