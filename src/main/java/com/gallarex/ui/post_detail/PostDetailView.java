/*
 * Display callbacks that PostDetailPresenter drives: three text outputs (error, message, warning)
 * and one method per typed response. showDialog, hideDialog, onFailure and unAuthorized, which the
 * presenter also calls, come from BaseView.
 */
package com.gallarex.ui.post_detail;

import com.gallarex.models.BaseRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseView;

public  interface PostDetailView extends BaseView {

   void  showError(String message);

    void  showMessage(String message);

    /**
     * Receives the response as the untyped base class, with no subclass cast.
     */
    void showGenericResponse(BaseRes responseModel);

    void showWeightList(WeightListModel.WeightListRes responseModel);

    void showWarning(String message);

    void showOrderDetail(OrderDetailResponse responseModel);

    void showDeliveryCharge(DeliveryChargeModel.DeliveryChargeRes responseModel);

    void showBidDetail(BidDetailRes bidDetailRes);
}
