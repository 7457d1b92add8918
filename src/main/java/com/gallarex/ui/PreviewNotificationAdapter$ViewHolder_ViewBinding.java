/*
 * Fills the seven view fields of PreviewNotificationAdapter.ViewHolder from an item layout.
 * ButterKnife.bind in the holder's constructor calls this constructor. Each lookup is required, so
 * a layout missing any of these ids, or using the wrong view class, fails when the holder is
 * created.
 */
package com.gallarex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PreviewNotificationAdapter$ViewHolder_ViewBinding(PreviewNotificationAdapter.ViewHolder holder, View view) {
        holder.imgUser = Utils.findRequiredViewAsType(view, R.id.imgUser, "field 'imgUser'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        holder.tvType = Utils.findRequiredViewAsType(view, R.id.tvType, "field 'tvType'", TextView.class);
        holder.tvNotificationMsg = Utils.findRequiredViewAsType(view, R.id.tvNotificationMsg, "field 'tvNotificationMsg'", TextView.class);
        holder.llbottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
    }

  /**
   * The views are not nulled here, so the holder keeps its references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
