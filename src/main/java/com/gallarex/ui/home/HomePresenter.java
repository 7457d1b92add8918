/*
 * Sits between a HomeView and ApiManager. Each public request method starts an ApiManager call
 * with the presenter itself as the callback, and most of them first show the view's dialog.
 * ApiManager replies through the ApiCallback methods, which hide the dialog and pass the result to
 * a view method chosen by the numeric apiCode. Failures and error codes both end in
 * view.onFailure, and unauthorized replies end in view.unAuthorized. Some branches check view for
 * null and some do not, so the view must stay attached until every pending call has answered.
 */
package com.gallarex.ui.home;

import android.content.Context;
import android.util.Log;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.profile.ProfileDetailReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.providerRequest.SubscribeUserReq;
import com.gallarex.utils.AppLog;

public class HomePresenter implements ApiManager.ApiCallback {
    /**
     * A single ApiManager, created in the constructor; every request goes through it.
     */
    ApiManager repository;
    /**
     * Some callbacks check this for null before use; nothing in this class clears it.
     */
    HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
        repository = new ApiManager();
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    /**
     * An apiCode without a case below is dropped silently. A new request type needs its own case
     * here before its result can reach the view.
     */
    @Override
    public void onSuccess(int apiCode, BaseRes res, int responseCode) {
        // apiCode says which request answered. res is cast to the type that code carries, so a
        // code paired with the wrong response type throws ClassCastException.
        switch (apiCode) {
            // Codes 4 and 80 both carry a CategoryRes. When status is true, the view receives, in
            // this order: the categories with winner number, winner amount, Android version and
            // server URL; then the offers; then the preferred times.
            case 4:
            case 80:
                if (view != null) {
                    view.hideDialog();
                    CategoryRes result = (CategoryRes) res;
                    AppLog.e("HomePresenter", "category res : " + result);
                    if (result.isStatus()) {
                        view.showCategories(result.getCategoryList(),
                                result.getWinnerNumber(),
                                result.getWinnerAmount(),
                                result.getAndroid_version(), result.getJavaserver());
                        view.showOffers(result.getOffers());
                        view.showPreferredTimes(result.getPreferredTime());
                    } else {
                        view.onError(res.getMsg());
                    }
                }
                break;

            // From here on, the cases use view without a null check, so view must be non-null when
            // these replies arrive.
            case 79:
                view.hideDialog();
                view.onOrderCreated((CreateOrderRes) res);
                break;
            case 24:
                view.hideDialog();
                view.showResult(res);
                break;
            // Cases 63 and 8 do not call hideDialog.
            case 63:
                view.showBaseResponse(res);
                break;
            case 8:
                ProviderDetailRes categoryRes = (ProviderDetailRes) res;
                view.showProviderDetail(categoryRes);
                break;
            // The cast to ProfileDetailRes happens only when status is true. On false, only the
            // BaseRes message is read.
            case 43:
                view.hideDialog();
                if (res.isStatus())
                    view.showProfile((ProfileDetailRes) res);

                else
                    view.onError(res.getMsg());
                break;
            case 64:
                view.hideDialog();
                view.showResult(res);
                break;
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {
        // Here success is decided by the HTTP responseCode alone, and only exactly 200 counts; for
        // example, 201 goes to onError. For 84 the server's text is passed to onSuccess. For 87
        // the fixed string "logdeleted" is passed instead, which lets the view tell the two
        // replies apart.
        switch (apiCode) {
            case 84:
                if (view != null) {
                    view.hideDialog();
                    Log.e("HomePresenter", "response : code : " + responseCode + "  , text : " + msg);
                    if (responseCode == 200) {
                        view.onSuccess(msg);
                    } else {
                        view.onError(msg);
                    }
                }
                break;
            case 87:
                if (view != null) {
                    view.hideDialog();
                    Log.e("HomePresenter", "response : code : " + responseCode + "  , text : " + msg);
                    if (responseCode == 200) {
                        view.onSuccess("logdeleted");
                    } else {
                        view.onError(msg);
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    public void logout(String userId) {
        view.showDialog();
        repository.logout(this, userId);
    }

    public void deleteUser(String userId) {
        view.showDialog();
        repository.deleteUser(this, userId);
    }

    public void createOrder(CreateOrderReq req) {
        view.showDialog();
        repository.generateRazorpayOrderId(this, req);
    }

    public void sendCategoryRequest(boolean searchProviders, String browserKey, Context applicationContext) {
        // Any exception from showing the dialog or starting the search is swallowed. If it happens
        // after showDialog, the dialog is not hidden here.
        try {
            view.showDialog();
            repository.searchCategories(this, searchProviders, browserKey, applicationContext);
        } catch (Exception e) {
        }
    }

    public void fetchProfileDetail(ProfileDetailReq profileDetailReq) {
        view.showDialog();
        repository.getProfileDetail(this, profileDetailReq);

    }

    /**
     * Unlike most request methods, this one shows no dialog before starting the call.
     */
    public void getProviderDetail(String userId, Boolean isToday) {
        repository.getProviderDetail(this, userId);
    }

    /**
     * As in sendCategoryRequest, an exception while starting the request is dropped without hiding
     * the dialog.
     */
    public void removeCategorySubscription(AddCategorySubscription addCategorySubscription, String updatedPreference) {
        try {
            view.showDialog();
            repository.removeCategorySubscriptionEvent(this, addCategorySubscription, updatedPreference);
        } catch (Exception e) {
        }
    }

    /**
     * This one also starts its call without showing a dialog.
     */
    public void subscribeUser(SubscribeUserReq subscribeUserReq) {
        repository.updateAppliedUserRequest(this, subscribeUserReq);
    }
}
