/*
 * View contract for bid screens: BaseView's dialog and error hooks plus the two success callbacks
 * BidStatusPresenter uses.
 */
package com.gallarex.ui.bid;

import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.ui.BaseView;

public interface BidView extends BaseView {

    void showUserBid(UserBidListRes.UserBid bidDetail);

    void onBidResponse(BaseRes baseRes);
}
