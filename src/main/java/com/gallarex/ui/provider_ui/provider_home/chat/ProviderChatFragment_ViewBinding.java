/*
 * Sets the fragment's rvChatList from the inflated layout by id and throws if that view is absent
 * or not a RecyclerView; unbind does nothing.
 */
package com.gallarex.ui.provider_ui.provider_home.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderChatFragment_ViewBinding implements Unbinder {
  public ProviderChatFragment_ViewBinding(ProviderChatFragment target, View view) {
    target.rvChatList = Utils.findRequiredViewAsType(view, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
