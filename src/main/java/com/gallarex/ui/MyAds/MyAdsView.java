/*
 * Screen-side callbacks for the my-ads presenter: the ad list, a created order and the payment
 * result. Each one gets the server response unchanged, including its status flag.
 */
package com.gallarex.ui.MyAds;

import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.ui.BaseView;

public interface MyAdsView extends BaseView {
  void showMyAds(MyAdListRes myAdListRes);

  void showOrderCreated(CreateOrderRes createOrderRes);

  void showPaymentResult(BaseRes baseRes);
}
