/*
 * Fills the six view fields of a NotificationListAdapter.ViewHolder from one inflated list row.
 * Each lookup finds the view by id and casts it to the declared type. It throws if the row layout
 * lacks the id or holds a different view class, so a mismatch shows up when the first holder is
 * created.
 */
package com.gallarex.ui.notificationlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvNotificationMsg = Utils.findRequiredViewAsType(source, R.id.tvNotificationMsg, "field 'tvNotificationMsg'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
