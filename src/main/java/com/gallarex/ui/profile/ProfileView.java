/*
 * Callback contract that the profile presenter drives, with one method per kind of result on top
 * of BaseView. Typed methods receive parsed response objects, usually after a status check. The
 * String methods receive raw response text, delivered only on HTTP 200. Failures arrive through
 * onError, or through the inherited onFailure and unAuthorized.
 */
package com.gallarex.ui.profile;

import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.BaseView;

public interface ProfileView extends BaseView {
    void onSuccessResponse(String response);
    void onOtpVerified(User.OTPRes response);
    /**
     * Receives either the server's BaseRes when its status is false, or a BaseRes built by the
     * presenter that holds only a fixed message.
     */
    void onError(BaseRes response);
    void onOtpResent(User.OTPRes otpRes);
    void onOtpSent(User.OTPRes otpRes);
    void onPayoutCompleted(String response);
    void onTreasureListLoaded(TreasureListModel.TreasureListRes response);
    void onTreasureViewed(String response);
    void onBroadcastCreated(String response);
    void onOrderCreated(CreateOrderRes response);
    void onBroadcastAlertCreated(String response);
    void onBroadcastUpdated(String response);
    void onProfileUpdated(ProfileUpdateRes response);
    void onProfileDetailLoaded(ProfileDetailRes response);
    void onBroadcastListLoaded(BroadcastListModel.BroadcastRes response);
    void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes response);
    void onWhatsappStatusUpdated(UpdateWhatsappStatusRes response);
    void onMobileNumberUpdated(String response);
    void onCategorySubscribed(AddCategorySubscriptionRes response);
    void onLocationUpdated(String response);
    void onDutyStatusUpdated(UpdateDutyStatusRes response);
    void onStatusUpdated(BaseRes response);
}
