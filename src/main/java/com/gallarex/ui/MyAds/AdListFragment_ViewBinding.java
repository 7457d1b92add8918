/*
 * Finds the list and the empty-message text of AdListFragment by id in its inflated layout and
 * assigns them to the fragment's fields; unbind does nothing, so the fields keep their references.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class AdListFragment_ViewBinding implements Unbinder {
  public AdListFragment_ViewBinding(AdListFragment target, View source) {
    target.rvMyAds = Utils.findRequiredViewAsType(source, R.id.rvMyAds, "field 'rvMyAds'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
