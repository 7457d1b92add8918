/*
 * Fills the six view fields of a ChatListAdapter.ViewHolder by looking each one up by id in the
 * given row view.
 */
package com.gallarex.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ChatListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if its id is missing or the view has another type, and names the field in
     * the error. The fields are set only here, and unbind clears nothing.
     */
    public ChatListAdapter$ViewHolder_ViewBinding(ChatListAdapter.ViewHolder target, View source) {
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
        target.imgOnlineOffline = Utils.findRequiredViewAsType(source, R.id.imgOnlineOffline, "field 'imgOnlineOffline'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
