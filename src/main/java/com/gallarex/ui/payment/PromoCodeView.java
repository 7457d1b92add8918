/*
 * Callbacks a payment screen receives from PromoCodePresenter, one per successful request type,
 * alongside the dialog and error operations inherited from BaseView.
 */
package com.gallarex.ui.payment;

import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.ui.BaseView;

public interface PromoCodeView extends BaseView {
    void onPromocodeApplied(PromocodeRes promocodeRes);
    void onOrderCreated(CreateOrderRes createOrderRes);
    void onPayNowSuccess(BaseRes baseRes);
    void onPromoCodeListReceived(BaseRes baseRes);
    void onStatusChanged(BaseRes baseRes);

}
