/*
 * Screen-side callbacks for the ad-detail presenter. showAdStatus and showAdResult get only
 * responses whose status flag is true, and failed ones arrive as text through showMessage.
 */
package com.gallarex.ui.MyAds;

import com.gallarex.models.BaseRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.BaseView;

public interface AdDetailView extends BaseView {

  void showProfileDetail(ProfileDetailRes profileDetailRes);

  void showAdStatus(BaseRes baseRes);

  void showMessage(String msg);

  void showAdResult(BaseRes res);
}
