/*
 * Assigns the fragment's chat RecyclerView from the inflated layout; findRequiredViewAsType throws
 * if rvChatDetail is absent or of another type, and unbind clears nothing.
 */
package com.gallarex.ui.provider_ui.provider_home.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderChatDetailFragment_ViewBinding implements Unbinder {
  public ProviderChatDetailFragment_ViewBinding(ProviderChatDetailFragment target, View view) {
    target.rvChatDetail = Utils.findRequiredViewAsType(view, R.id.rvChatDetail, "field 'rvChatDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
