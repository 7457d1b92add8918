/*
 * Fills BidListFragment's list, spinner and empty-text fields by looking up each id in the
 * fragment's root view and casting it to the expected type. A missing id fails with the quoted
 * field description. unbind does nothing, so the fields keep their views.
 */
package com.gallarex.ui.bid;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class BidListFragment_ViewBinding implements Unbinder {
    public BidListFragment_ViewBinding(BidListFragment bidListFragment, View view) {
        bidListFragment.rvBids = Utils.findRequiredViewAsType(view, R.id.rvBids, "field 'rvBids'", RecyclerView.class);
        bidListFragment.spBidList = Utils.findRequiredViewAsType(view, R.id.spBidList, "field 'spBidList'", Spinner.class);
        bidListFragment.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
