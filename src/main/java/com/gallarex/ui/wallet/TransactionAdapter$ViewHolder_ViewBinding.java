package com.gallarex.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.gallarex.utils.Utils;

import com.gallarex.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.orderId = Utils.d(view, R.id.tvOrderId, "field 'orderId'", TextView.class);
        viewHolder.tvCategory = Utils.d(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        viewHolder.tvMsg = Utils.d(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        viewHolder.tvTime = Utils.d(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    }
}
