/*
 * Sets ChatListFragment's recycler and empty-message text view by id from the given root view.
 * ButterKnife throws if either is missing or has another type, and unbind leaves both set.
 */
package com.gallarex.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ChatListFragment_ViewBinding  implements Unbinder {
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
