/*
 * Connects the provider request screen to ApiManager. Each public request method shows the
 * progress dialog and passes this presenter as the callback. The reply comes back through one of
 * the ApiCallback methods, which turn it into calls on ProviderRequestView. onSuccess picks the
 * response type by apiCode: CategoryRes for 4 and 80, User.LoginRes for 61, ProviderDetailRes for
 * 8, and AddProviderRes for 9 and 39. The only state shared between a request and its reply is
 * isEditMode, which fetchProviderDetail sets before the apiCode 8 reply is read.
 */
package com.gallarex.ui.provider_ui.provider_request;

import android.util.Log;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.providerRequest.AddProviderReq;
import com.gallarex.models.providerRequest.AddProviderRes;
import com.gallarex.utils.AppLog;

/**
 * Every callback first hides the progress dialog and does nothing once view is null. Successful
 * replies are routed by apiCode.
 */
public class ProviderRequestPresenter implements ApiManager.ApiCallback {

    ProviderRequestView view;
    ApiManager api;
    /**
     * Boxed flag set by fetchProviderDetail and unboxed in the apiCode 8 branch, so that reply
     * must follow a fetchProviderDetail call made with a non-null value.
     */
    Boolean isEditMode;

    public ProviderRequestPresenter(ProviderRequestView view) {
        this.view = view;
        api = new ApiManager();
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {
        if (view != null) {
            view.hideDialog();
            Log.e("ProviderReqPresenter", "response : code : " + responseCode + "  , text : " + msg);
            // Only HTTP 200 counts as success here; any other code, such as 201, sends the same
            // message to showError, and apiCode plays no part.
            if (responseCode == 200) {
                view.showSuccess(msg);
            } else {
                view.showError(msg);
            }
        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // Both the status code and apiCode are dropped; the view only gets the generic failure
        // call, the same one onFailure makes.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes res, int responseCode) {
        if (view != null) {
            view.hideDialog();
            switch (apiCode) {
                case 4:
                    CategoryRes categoryList = (CategoryRes) res;
                    AppLog.e("ProviderReqPresenter", "category res : " + categoryList);

                    // A false status reports the server message instead of the list; case 80 does
                    // the same but fills the full category view.
                    if (categoryList.isStatus()) {
                        view.showCategoryList(categoryList.getCategoryList());
                    } else {
                        view.showError(res.getMsg());
                    }
                    break;

                case 80:
                    CategoryRes categoryList2 = (CategoryRes) res;
                    AppLog.e("ProviderReqPresenter", "category res : " + categoryList2);

                    if (categoryList2.isStatus()) {
                        view.showAllCategories(categoryList2.getCategoryList());
                    } else {
                        view.showError(res.getMsg());
                    }
                    break;
                case 61:
                    User.LoginRes regRes = (User.LoginRes) res;
                    AppLog.e("ProviderReqPresenter", "regRes : " + regRes);

                    if (regRes.isStatus()) {
                        view.onRegistered(regRes);
                    } else {
                        view.showError(regRes.getMsg());
                    }
                    break;
                case 8:
                    ProviderDetailRes providerRes = (ProviderDetailRes) res;
                    AppLog.e("ProviderReqPresenter", "providerDetailRes : " + providerRes);

                    if (providerRes.isStatus()) {
                        // Only both flags equal to 1 count as a verified provider. Example: status
                        // true, isProvider 1, isVerify 0 falls to the else below, calling
                        // onNotVerified and setting state 0.
                        if (providerRes.getIsProvider() == 1 && providerRes.getIsVerify() == 1) {
                            view.onProviderDetailLoaded(providerRes);
                            // In edit mode the screen is prefilled with the saved categories and
                            // photo ID, and onNotProvider is called instead of the verified-state
                            // calls.
                            if (isEditMode) {
                                view.showSelectedCategories(providerRes.getCategoryList(), providerRes.getPhoto_ID());
                                view.onNotProvider();
                            } else {
                                view.onVerified();
                                view.setVerificationState(1);
                            }

                        } else {
                            view.onNotVerified();
                            view.setVerificationState(0);
                        }
                    } else {
                        // With a false status the flags are checked in order: not a provider wins
                        // over not verified, and onVerified is called only when neither flag is 0.
                        if (providerRes.getIsProvider() == 0) {
                            view.onNotProvider();
                        } else if (providerRes.getIsVerify() == 0) {
                            view.onNotVerified();
                        } else {
                            view.onVerified();
                        }

                    }
                    break;

                case 9:

                    AddProviderRes addProviderRes = (AddProviderRes) res;
                    AppLog.e("ProviderReqPresenter", "addProviderRes : " + addProviderRes);

                    if (addProviderRes.isStatus()) {
                        // A successful add reports verified only when the returned flag is exactly
                        // 1; any other value shows the not-verified state.
                        if (addProviderRes.getIsVerified() == 1) {
                            view.onVerified();
                        } else {
                            view.onNotVerified();
                        }
                    } else {
                        view.showError(res.getMsg());
                    }
                    break;

                case 39:
                    AddProviderRes addProviderRes2 = (AddProviderRes) res;
                    AppLog.e("ProviderReqPresenter", "EditProviderRes : " + addProviderRes2);

                    if (addProviderRes2.isStatus()) {
                        view.showEditSuccess(res.getMsg());
                    } else {
                        view.showError(res.getMsg());
                    }
                    break;

            }
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    /**
     * check is passed to ApiManager unchanged; the reply arrives through the callbacks above.
     */
    public void addCategorySubscription(AddCategorySubscription subscription, String check) {
        Log.e("ProviderReqPresenter", "addEvent Occued Called : " + subscription);
        if (view != null) view.showDialog();
        api.addCategorySubscriptionEvent(this, subscription, check);
    }


    public void addProviderRequest(AddProviderReq addProviderReq) {
        if (view != null) view.showDialog();
        api.addProviderDocs(this, addProviderReq);
    }

    public void fetchCategories(boolean isParent) {
        Log.e("ProviderReqPresenter", "categoryList : " + isParent);
        if (view != null) view.showDialog();
        // Passes an empty query string and null as the last argument; only the parent flag varies
        // between calls.
        api.searchCategories(this, isParent, "", null);
    }

    public void fetchAllCategories() {
        Log.e("ProviderReqPresenter", "categoryList All");
        // Two searches start back to back, one with the parent flag true and one false. Each reply
        // runs its own callback and each callback hides the dialog, so the dialog closes when the
        // first reply arrives.
        if (view != null) view.showDialog();
        api.searchCategories(this, true, "", null);
        api.searchCategories(this, false, "", null);
    }

    public void updateProviderRequest(AddProviderReq updateProviderReq) {
        view.showDialog();
        api.updateProviderDocs(this, updateProviderReq);
    }

    /**
     * Stores the edit-mode flag before sending, so it is in place when the apiCode 8 reply is
     * handled in onSuccess.
     */
    public void fetchProviderDetail(String userId, Boolean isEditMode) {
        if (view != null) view.showDialog();
        this.isEditMode = isEditMode;
        api.getProviderDetail(this, userId);
    }

    public void signUp(User.SignUpReq signUpReq) {
        if (view != null) view.showDialog();
        api.signUpWithCategories(this, signUpReq);

    }

}
