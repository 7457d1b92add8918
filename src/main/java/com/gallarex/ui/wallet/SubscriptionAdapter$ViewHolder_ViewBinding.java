/*
 * Fills a subscription row holder's view fields from its inflated row, looking each view up by
 * resource id; ButterKnife.bind in the holder's constructor finds this class by name and calls its
 * constructor. A missing id or a wrong view type throws, naming the field in the message, and
 * unbind clears nothing.
 */
package com.gallarex.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SubscriptionAdapter$ViewHolder_ViewBinding(SubscriptionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tvSubscriptionPrice = Utils.findRequiredViewAsType(view, R.id.tvSubscriptionPrice, "field 'tvSubscriptionPrice'", TextView.class);
        viewHolder.tvSubscriptionName = Utils.findRequiredViewAsType(view, R.id.tvSubscriptionName, "field 'tvSubscriptionName'", TextView.class);
        viewHolder.tvExpireText = Utils.findRequiredViewAsType(view, R.id.tvExpireText, "field 'tvExpireText'", TextView.class);
        viewHolder.tvButton = Utils.findRequiredViewAsType(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        viewHolder.ll_renewbutton = Utils.findRequiredView(view, R.id.ll_renewbutton, "field 'll_renewbutton'");
    }

  @Override
  public void unbind() {
  }
}
