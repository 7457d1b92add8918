/*
 * Finds MyAdsFragment's list, empty-message text and floating add button by id in its inflated
 * layout and assigns them to the fragment's fields. Each lookup is required, so a missing id fails
 * during binding. unbind does nothing.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallarex.R;

public class MyAdsFragment_ViewBinding implements Unbinder {
  public MyAdsFragment_ViewBinding(MyAdsFragment target, View source) {
    target.rvMyAds = Utils.findRequiredViewAsType(source, R.id.rvMyAds, "field 'rvMyAds'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
