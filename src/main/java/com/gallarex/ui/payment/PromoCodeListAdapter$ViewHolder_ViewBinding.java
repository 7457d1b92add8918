/*
 * Binds one promo code row: it looks up the code text view and wires the select button to the
 * holder's onClick, and both ids must exist in the row layout or the lookup throws.
 */
package com.gallarex.ui.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PromoCodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PromoCodeListAdapter$ViewHolder_ViewBinding(final PromoCodeListAdapter.ViewHolder target, View source) {
        target.tvCodeText = Utils.findRequiredViewAsType(source, R.id.tvCodeText, "field 'tvCodeText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClick'");
        // ButterKnife's debouncing listener suppresses rapid repeat taps, so one tap selects once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
