/*
 * Binds the views of a wallet screen's layout onto the fields of a WalletFragment: the constructor
 * looks up each view by its resource ID inside the given root view and assigns it to the matching
 * target field. The lookups run once, in the constructor, so the layout must already be inflated
 * and must hold every listed ID with a view of the stated type. After that the target fields are
 * ready for the fragment's own code to fill in amounts, counts and lists.
 */
package com.gallarex.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class WalletFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
     * IllegalStateException when the ID is absent from source or the view has another type; the
     * quoted text names the field in that message. The constructor stops at the first failing
     * lookup, so the fields after it stay unset.
     */
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.rvTransactions, "field 'rvTransactions'", RecyclerView.class);
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tvWalletAmount, "field 'tvWalletAmount'", TextView.class);
        target.cvTransaction = Utils.findRequiredViewAsType(source, R.id.cvTransaction, "field 'cvTransaction'", CardView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.tvreferralAmount = Utils.findRequiredViewAsType(source, R.id.tvreferralAmount, "field 'tvreferralAmount'", TextView.class);
        target.tvreferralCount = Utils.findRequiredViewAsType(source, R.id.tvreferralCount, "field 'tvreferralCount'", TextView.class);
        target.tvvisitorAmount = Utils.findRequiredViewAsType(source, R.id.tvvisitorAmount, "field 'tvvisitorAmount'", TextView.class);
        target.tvvisitorCount = Utils.findRequiredViewAsType(source, R.id.tvvisitorCount, "field 'tvvisitorCount'", TextView.class);
        // The layout IDs here are tvadvertiseAmount and tvadvertiseCount in lower case while the
        // fields use tvAdvertise, so field and ID names differ in case and must be changed
        // separately.
        target.tvAdvertiseAmount = Utils.findRequiredViewAsType(source, R.id.tvadvertiseAmount, "field 'tvAdvertiseAmount'", TextView.class);
        target.tvAdvertiseCount = Utils.findRequiredViewAsType(source, R.id.tvadvertiseCount, "field 'tvAdvertiseCount'", TextView.class);
        target.tvBroadcastAmt = Utils.findRequiredViewAsType(source, R.id.tvBroadcastAmt, "field 'tvBroadcastAmt'", TextView.class);
        target.tvBroadcastCount = Utils.findRequiredViewAsType(source, R.id.tvBroadcastCount, "field 'tvBroadcastCount'", TextView.class);
        target.tvJobAmt = Utils.findRequiredViewAsType(source, R.id.tvJobAmt, "field 'tvJobAmt'", TextView.class);
        target.tvJobCount = Utils.findRequiredViewAsType(source, R.id.tvJobCount, "field 'tvJobCount'", TextView.class);
        target.tvDeliveryAmt = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAmt, "field 'tvDeliveryAmt'", TextView.class);
        target.tvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCount, "field 'tvDeliveryCount'", TextView.class);
        // The layout groups use underscored IDs such as ll_job and ll_delivery while their fields
        // are camel-case, so the ID and field names do not match one to one.
        target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
        target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
        target.llvisitordata = Utils.findRequiredViewAsType(source, R.id.llvisitordata, "field 'llvisitordata'", LinearLayout.class);
        target.ll_broadcast = Utils.findRequiredViewAsType(source, R.id.ll_broadcast, "field 'll_broadcast'", LinearLayout.class);
        target.ivWithdraw = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
        target.rvSubscriptionPlans = Utils.findRequiredViewAsType(source, R.id.rvSubscriptionPlans, "field 'rvSubscriptionPlans'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
