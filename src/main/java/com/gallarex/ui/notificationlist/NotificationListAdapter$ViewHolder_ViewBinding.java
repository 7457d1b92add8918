package com.gallarex.ui.notificationlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.gallarex.utils.Utils;

import com.gallarex.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    target.imgUser = Utils.d(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.tvName = Utils.d(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.d(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.d(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.d(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvNotificationMsg = Utils.d(source, R.id.tvNotificationMsg, "field 'tvNotificationMsg'", TextView.class);
  }
}
