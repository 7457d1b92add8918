/*
 * Callbacks through which the bid presenter returns the edit, detail and add replies to the bid
 * screen, whatever their status.
 */
package com.gallarex.ui.provider_ui.bid_details;

import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.AddBidRes;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.ui.BaseView;

public interface BidView extends BaseView {
    void onEditBidResult(BaseRes response);

    void onBidDetailResult(BidDetailRes response);

    void onAddBidResult(AddBidRes response);
}
