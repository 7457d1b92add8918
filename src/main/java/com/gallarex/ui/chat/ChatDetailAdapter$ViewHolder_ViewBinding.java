/*
 * Looks up each view of a ChatDetailAdapter.ViewHolder by its layout id and assigns it to the
 * matching holder field.
 */
package com.gallarex.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ChatDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws when a view is missing or has another type, and puts the
     * quoted field name in the message. Every id here must therefore exist in the row layout.
     */
    public ChatDetailAdapter$ViewHolder_ViewBinding(ChatDetailAdapter.ViewHolder holder, View view) {
        holder.llMe = Utils.findRequiredViewAsType(view, R.id.llMe, "field 'llMe'", LinearLayout.class);
        holder.llYou = Utils.findRequiredViewAsType(view, R.id.llYou, "field 'llYou'", LinearLayout.class);
        holder.llProjectComplete = Utils.findRequiredViewAsType(view, R.id.ll_projectcompletion, "field 'llProjectComplete'", LinearLayout.class);
        holder.tvMsgProjectClosed = Utils.findRequiredViewAsType(view, R.id.tvMsgProjectClosed, "field 'tvMsgProjectClosed'", TextView.class);
        holder.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        holder.tvMyMsg = Utils.findRequiredViewAsType(view, R.id.tvMyMsg, "field 'tvMyMsg'", TextView.class);
        holder.imgMyImg = Utils.findRequiredViewAsType(view, R.id.imgMyImg, "field 'imgMyImg'", ImageView.class);
        holder.imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    }

  /**
   * unbind does nothing, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
