/*
 * Callbacks the wallet presenter uses to hand each kind of successful result to the screen;
 * dialog, failure and session handling come from BaseView.
 */
package com.gallarex.ui.wallet;

import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.ui.BaseView;

public interface WalletView extends BaseView {

    void showWallet(WalletRes result);

    void onWithdrawSuccess(BaseRes result);

    void onOrderCreated(CreateOrderRes result);

    void onGenericResponse(BaseRes result);

    void showSubscriptionPlans(SubscriptionListRes result);
}
