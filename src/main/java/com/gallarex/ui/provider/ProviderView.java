/*
 * Callbacks the provider presenter uses to hand each successful result, already cast to its
 * response type, to the screen.
 */
package com.gallarex.ui.provider;

import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.ui.BaseView;

public interface ProviderView extends BaseView {
    void showProviders(ProviderListRes response);

    void showOrderCreated(CreateOrderRes response);

    void onUnlockSuccess();
}
