/*
 * Fills a transaction row holder's four text fields from its inflated row by resource id;
 * ButterKnife.bind in the holder's constructor finds this class by name. A missing id or a wrong
 * view type throws with the field name, and unbind does nothing.
 */
package com.gallarex.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.orderId = Utils.findRequiredViewAsType(view, R.id.tvOrderId, "field 'orderId'", TextView.class);
        viewHolder.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        viewHolder.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
