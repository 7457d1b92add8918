/*
 * Connects each of Payments' six annotated view fields to its view in the activity layout by id.
 * Every lookup is required and type-checked, so a missing id or a wrong widget class fails when
 * binding. No click handlers are registered here; Payments attaches the Subscribe Now listener
 * itself once the status has loaded.
 */
package com.gallarex.ui.provider_ui.provider_home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class Payments_ViewBinding implements Unbinder {
    public Payments_ViewBinding(Payments target, View source) {
        target.btnSubscribeNow = Utils.findRequiredViewAsType(source, R.id.btnSubscribeNow, "field 'btnSubscribeNow'", Button.class);
        target.tv_subscription_status = Utils.findRequiredViewAsType(source, R.id.tv_subscription_status, "field 'tv_subscription_status'", TextView.class);
        target.tvLastRecharge = Utils.findRequiredViewAsType(source, R.id.tv_last_recharge, "field 'tvLastRecharge'", TextView.class);
        target.tvCategoryCharge = Utils.findRequiredViewAsType(source, R.id.tv_categoryCharge, "field 'tvCategoryCharge'", TextView.class);
        target.tv_subscription_expiration = Utils.findRequiredViewAsType(source, R.id.tv_subscription_expiration, "field 'tv_subscription_expiration'", TextView.class);
        // The RecyclerView is bound here, but its layout manager and adapter are set in
        // Payments.setupRecyclerView.
        target.rvSubscriptionPlans = Utils.findRequiredViewAsType(source, R.id.rvSubscriptionPlans, "field 'rvSubscriptionPlans'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
