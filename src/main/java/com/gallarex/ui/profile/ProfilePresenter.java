/*
 * Sits between a profile screen and ApiManager: most public request methods show the view's
 * progress dialog, then pass the request to the repository with this presenter as the callback.
 * Answers come back through the ApiManager.ApiCallback methods, which switch on the numeric
 * apiCode to choose a view callback. Responses already parsed into a BaseRes arrive in onSuccess,
 * and most of those cases check isStatus() before casting to a specific response type. Raw text
 * responses arrive in onSuccessWithMessage, where only HTTP 200 counts as success. The error,
 * failure and unauthorized callbacks hide the dialog and call generic view handlers.
 */
package com.gallarex.ui.profile;

import android.util.Log;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastAlertModel;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPayoutModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.SendBroadcastModel;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateBroadcastModel;
import com.gallarex.models.UpdateDutyStatusReq;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusReq;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.ViewTreasureModel;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateReq;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.models.profile.VerifyProfileReq;
import com.gallarex.utils.AppLog;

public class ProfilePresenter implements ApiManager.ApiCallback {

    /**
     * Built in the constructor and used by every request method, each of which passes this
     * presenter so that results return to the callback methods below.
     */
    ApiManager repository;
    /**
     * Target of every result. Some callback paths check it for null and others call it directly,
     * so it must stay set while requests are in flight.
     */
    ProfileView view;

    /**
     * Each presenter creates its own ApiManager instance rather than receiving one.
     */
    public ProfilePresenter(ProfileView view) {
        this.view = view;
        repository = new ApiManager();
    }

    /**
     * Starts checkProviderExists. The progress dialog stays up until a callback for that call hides it.
     */
    public void checkProviderExists(User.UserExist userExist){
        view.showDialog();
        repository.checkProviderExists(this, userExist);
    }

    /**
     * Shows the dialog and calls checkPreviewUserExists, passing isResend through unchanged. Which
     * OTP callback fires later depends on the apiCode the repository reports.
     */
    public void requestOtp(User.UserExist userExist, boolean isResend){
        view.showDialog();
        repository.checkPreviewUserExists(this, userExist,isResend);
    }

    /**
     * Starts checkUserExists with the given user.
     */
    public void checkUserExists(User.UserExist user){
        view.showDialog();
        repository.checkUserExists(this, user);
    }

    public void getTreasureList(String userID) {
        view.showDialog();
        repository.getTreasureList(this, userID);
    }

    /**
     * Runs without showing the progress dialog, unlike most requests here.
     */
    public void viewTreasure(ViewTreasureModel.ViewTreasureReq viewTreasureReq) {
        repository.viewTreasure(this, viewTreasureReq);
    }

    /**
     * The dialog shown here stays up until one of the callback methods calls hideDialog.
     */
    public void requestBroadcastPayout(BroadcastPayoutModel.BroadcastPayoutReq broadcastPayoutReq){
        view.showDialog();
        repository.getBroadcastPayout(this,broadcastPayoutReq);
    }

    public void loadBroadcastList(String userID) {
        view.showDialog();
        repository.getBroadcastList(this, userID);
    }

    public void sendBroadcast(SendBroadcastModel.SendBroadcastReq sendBroadcastreq) {
        view.showDialog();
        repository.sendBroadcast(this, sendBroadcastreq);
    }


    public void fetchBroadcastPlans(String userID) {
        view.showDialog();
        repository.getBroadcastPlans(this, userID);
    }


    public void getProfileDetail(ProfileDetailReq profileDetailReq) {
        view.showDialog();
        repository.getProfileDetail(this, profileDetailReq);
    }

    /**
     * Starts sendBroadcastNotice with the mobile number and server url as given.
     */
    public void sendBroadcastNotice(String mobile, String baseUrl) {
        view.showDialog();
        repository.sendBroadcastNotice(this, mobile, baseUrl);
    }

    public void verifyProfile(VerifyProfileReq verifyProfileReq){
        view.showDialog();
        repository.verifyProfile(this, verifyProfileReq);
    }

    public void updateProfile(ProfileUpdateReq profileUpdateReq) {
        view.showDialog();
        repository.updateUserProfile(this, profileUpdateReq);
    }

    /**
     * Also sent without showing a progress dialog.
     */
    public void addBroadcastAlert(BroadcastAlertModel.BroadcastAlertReq broadcastAlertReq) {
        repository.sendBroadcastAlert(this, broadcastAlertReq);
    }

    public void updateWhatsappStatus(UpdateWhatsappStatusReq updateWhatsappStatusReq) {
        view.showDialog();
        repository.updateWhatsappStatus(this, updateWhatsappStatusReq);
    }

    /**
     * Delegates to generateRazorpayOrderId and adds nothing to the request itself.
     */
    public void createOrder(CreateOrderReq createOrderReq) {
        view.showDialog();
        repository.generateRazorpayOrderId(this, createOrderReq);
    }

    public void updateBroadcast(UpdateBroadcastModel.UpdateBroadcastReq updateBroadcastReq){
        view.showDialog();
        repository.updateBroadcast(this, updateBroadcastReq);
    }

    public void updateDutyStatus(UpdateDutyStatusReq updateDutyStatusReq){
        view.showDialog();
        repository.updateDutyStatus(this, updateDutyStatusReq);
    }

    /**
     * No dialog is shown. Any exception thrown while starting the call is swallowed, so on that
     * path the view hears nothing at all.
     */
    public void updateUserLocation(String userId, String cityId, String currentLat, String currentLong){
        try {
            repository.updateLocation(this, userId, cityId, currentLat, currentLong);
        }catch (Exception e){
            // failures are ignored
        }
    }

    /**
     * Starts getCategorySubscriptions. Exceptions thrown while starting it are dropped, and no
     * dialog is shown.
     */
    public void getCategorySubscriptions(String mobile, String baseUrl){
        try{
            repository.getCategorySubscriptions(this, mobile, baseUrl);
        } catch (Exception e){
            // failures are ignored
        }
    }

    /**
     * Like the location update, this shows no dialog and drops exceptions thrown while starting
     * the request.
     */
    public void updateMobileNumber(String  oldMobile, String newMobile,  String baseUrl){
        try {
            repository.updateMobileNumber(this, oldMobile, newMobile,baseUrl);
        }catch (Exception e){
            // failures are ignored
        }
    }

    /**
     * Handles responses already parsed into BaseRes. For most codes, hideDialog runs first, then
     * isStatus() chooses between the typed success callback and onError with the same object. Each
     * cast assumes the repository built the matching subclass for that code; otherwise a
     * ClassCastException is thrown. Codes not listed here are ignored.
     */
    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {

        // apiCode is the id of the API call that answered
        switch (apiCode) {
            // Example: apiCode 62 with isStatus() true hands the response to onOtpSent as
            // User.OTPRes. With false, the same object goes to onError instead.
            case 62:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onOtpSent((User.OTPRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 65:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onOtpVerified((User.OTPRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 66:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onOtpResent((User.OTPRes) response);
                } else {
                    view.onError(response);
                }
                break;
            case 105:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onTreasureListLoaded((TreasureListModel.TreasureListRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 100:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onBroadcastPlansLoaded((BroadcastPlanModel.BroadcastRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 102:
                view.hideDialog();
                AppLog.e("PostListPresenter", "BroadcastList: " + response.isStatus());
                if (response.isStatus()) {
                    view.onBroadcastListLoaded((BroadcastListModel.BroadcastRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 26:
                view.hideDialog();
                if(response.isStatus()){
                    view.onProfileUpdated((ProfileUpdateRes) response);
                } else {
                    view.onError(response);
                }
                break;

            case 43:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onProfileDetailLoaded((ProfileDetailRes) response);
                } else {
                    view.onError(response);
                }
                break;

            // Passes the BaseRes on uncast.
            case 78:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onStatusUpdated(response);
                } else {
                    view.onError(response);
                }
                break;

            // Codes 91, 79 and 89 skip the isStatus() check, so a response with status false still
            // reaches the typed callback.
            case 91:
                view.hideDialog();
                view.onWhatsappStatusUpdated((UpdateWhatsappStatusRes) response);
                break;

            case 79:
                view.hideDialog();
                view.onOrderCreated((CreateOrderRes) response);
                break;

            // Does not hide the dialog, and checks view for null before casting and delivering.
            case 81:
                if(view != null) {
                    AddCategorySubscriptionRes categorySubscriptionRes = (AddCategorySubscriptionRes) response;
                    AppLog.e("PostListPresenter", "categorySubscription res : " + categorySubscriptionRes);
                    view.onCategorySubscribed(categorySubscriptionRes);
                }
                break;

            case 89:
                view.hideDialog();
                view.onDutyStatusUpdated((UpdateDutyStatusRes) response);
                break;

        }

    }

    /**
     * Handles responses delivered as raw text along with their HTTP code. Each listed case hides
     * the dialog, logs the code and text, and passes the text on only when responseCode is exactly
     * 200. Any other code, such as 201 or 500, produces a new BaseRes that carries a fixed message
     * and goes to onError instead.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String response, int responseCode) {
        // apiCode is the id of the API call that answered
        switch (apiCode){
            case 86:
                // Every case in this switch checks view for null first, so with no view the result
                // is dropped without hiding or logging anything.
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onLocationUpdated(response);
                    }
                    else {
                        // The server text is not forwarded here, so onError sees only the fixed
                        // message.
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in update location");
                        view.onError(baseRes);
                    }
                }
                break;
            case 106:
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onTreasureViewed(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in view treasure");
                        view.onError(baseRes);
                    }
                }
                break;
            case 104:
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onPayoutCompleted(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in broadcast payout");
                        view.onError(baseRes);
                    }
                }
                break;
            case 103:
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onBroadcastCreated(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in create broadcast");
                        view.onError(baseRes);
                    }
                }
                break;
            case 107:
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onBroadcastAlertCreated(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in broadcast alert");
                        view.onError(baseRes);
                    }
                }
                break;
            case 85:
                if(view!=null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onMobileNumberUpdated(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in update mobile number");
                        view.onError(baseRes);
                    }
                }
                break;
                case 101:
                    if (view != null) {
                        view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                        if (responseCode == 200){
                        view.onBroadcastUpdated(response);
                        } else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("Error in create broadcast");
                        view.onError(baseRes);
                    }
                }
                break;
                // Code 88 sends success to the generic onSuccessResponse rather than to a named
                // callback.
                case 88:
                if (view != null){
                    view.hideDialog();
                    Log.e("PostListPresenter", "response : code : "+ responseCode +"  , text : "+response);
                    if(responseCode == 200) {
                        view.onSuccessResponse(response);
                    }
                    else {
                        BaseRes baseRes = new BaseRes();
                        baseRes.setMsg("An Error Occured in API");
                        view.onError(baseRes);
                    }
                }
                break;
        }
    }

    /**
     * Receives an apiCode and an HTTP status, but the view gets neither: it gets only the generic
     * onFailure, and only apiCode is logged.
     */
    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // When view is null, this callback does nothing, not even logging.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("OnResponse Null: ", "API ID: " + apiCode);
        }
    }

    /**
     * This hides the dialog and then calls the view's generic onFailure. errorMsg is only logged.
     */
    @Override
    public void onFailure(int apiCode, String errorMsg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("OnResponse Null: ", "API ID: " + apiCode + " , error: " + errorMsg);
        }
    }

    /**
     * Goes to unAuthorized instead of onFailure; the error text is logged but not handed to the
     * view.
     */
    @Override
    public void onUnauthorized(String error) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("OnResponse Null: ", error);
        }
    }

}
