/*
 * Connects ReceiptFragment's fields to the views in its layout and sends feedback button clicks to
 * its onClick. The constructor looks up each required view by id and casts it to the field's type.
 * It keeps the target and the button so that unbind can later null the fields and detach the click
 * listener.
 */
package com.gallarex.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReceiptFragment_ViewBinding implements Unbinder {
    private ReceiptFragment target;

    /**
     * Kept so unbind can remove the click listener even after target.btnFeedback is cleared.
     */
    private View viewBtnFeedback;
    public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
        this.target = target;
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tvActualAmount, "field 'tvActualAmount'", TextView.class);
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tvWalletAmount, "field 'tvWalletAmount'", TextView.class);
        target.tvPromoDiscount = Utils.findRequiredViewAsType(source, R.id.tvPromoDiscount, "field 'tvPromoDiscount'", TextView.class);
        target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
        target.lblPromoDiscount = Utils.findRequiredViewAsType(source, R.id.lblPromoDiscount, "field 'lblPromoDiscount'", TextView.class);
        // A single lookup serves both the field and the click handler; the description names both,
        // so a missing id reports each use.
        View view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onClick'");
        target.btnFeedback = Utils.castView(view, R.id.btnFeedback, "field 'btnFeedback'", Button.class);
        viewBtnFeedback = view;
        // Debounced so rapid repeat taps deliver one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptFragment target = this.target;
        // A second call finds target null and returns, so repeated unbinding does nothing.
        if (target == null) return;
        // Cleared before the fields so that the early return above covers any later call.
        this.target = null;

        target.tvOrderId = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.tvProviderName = null;
        target.tvCategory = null;
        target.tvActualAmount = null;
        target.tvWalletAmount = null;
        target.tvPromoDiscount = null;
        target.tvPaidAmount = null;
        target.lblPromoDiscount = null;
        target.btnFeedback = null;

        // Detaches the listener, which holds the fragment, before dropping the view reference.
        viewBtnFeedback.setOnClickListener(null);
        viewBtnFeedback = null;
    }
}
