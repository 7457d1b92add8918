/*
 * Screen-side callbacks for the ad-list presenter, which sends failed detail lookups to onError as
 * text.
 */
package com.gallarex.ui.MyAds;

import com.gallarex.models.BaseRes;
import com.gallarex.models.myads.AdListRes;
import com.gallarex.ui.BaseView;

public interface AdListView extends BaseView {

  void showAdList(AdListRes adListRes);

  void onError(String error);

  void showAdDetails(BaseRes baseRes);
}
