/*
 * Assigns ChatDetailFragment's recycler, message field and send button from the given root view by
 * id. ButterKnife throws if any of them is missing or has another type, and unbind leaves the
 * fields set.
 */
package com.gallarex.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ChatDetailFragment_ViewBinding implements Unbinder {

    public ChatDetailFragment_ViewBinding(ChatDetailFragment target, View source) {
        target.rvChatDetail = Utils.findRequiredViewAsType(source, R.id.rvChatDetail, "field 'rvChatDetail'", RecyclerView.class);
        target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edtMsg, "field 'edtMsg'", EditText.class);
        target.imgSend = Utils.findRequiredViewAsType(source, R.id.imgSend, "field 'imgSend'", ImageView.class);

    }

  @Override
  public void unbind() {
  }
}
