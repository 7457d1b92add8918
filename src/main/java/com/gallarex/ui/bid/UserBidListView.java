/*
 * Screen contract for the bid list: BaseView plus one callback that takes the loaded
 * UserBidListRes.
 */
package com.gallarex.ui.bid;

import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.ui.BaseView;

public interface UserBidListView extends BaseView {

    void showUserBidList(UserBidListRes bidList);
}
