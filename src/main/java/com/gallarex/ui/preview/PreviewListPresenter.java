/*
 * Sits between the preview screens and ApiManager: request methods optionally show the view's
 * progress dialog and hand the call to the interactor with this presenter as callback, and the
 * callback methods hide the dialog and route each result to one PreviewListView method chosen by
 * apiCode. Raw string responses arrive through onSuccessWithMessage and are judged by HTTP status;
 * typed responses arrive through onSuccess and are judged by their status flag or passed on as
 * they are. The failure, error-code and unauthorized callbacks each end in a generic view call,
 * whatever the request was. Codes not listed in a switch are ignored, leaving any dialog as it
 * was.
 */
package com.gallarex.ui.preview;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.myads.GetAdReq;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.myads.ViewAdReq;
import com.gallarex.models.provider.PreviewListCategoryReq;
import com.gallarex.models.provider.PreviewListFilterReq;
import com.gallarex.models.provider.PreviewListReq;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.models.provider.PreviewListSubCategoryReq;
import com.gallarex.models.provider.ProviderPaymentReq;
import com.gallarex.models.provider.VisitProviderReq;

public class PreviewListPresenter implements ApiManager.ApiCallback {

    /**
     * Set once in the constructor; the string and failure callbacks check it for null, but
     * onSuccess and most request methods call it directly, so it must be a live view when those
     * run.
     */
    PreviewListView view;
    /**
     * Created per presenter, so each presenter has its own ApiManager.
     */
    ApiManager interactor;

    public PreviewListPresenter(PreviewListView view) {
        this.view = view;
        this.interactor = new ApiManager();
    }

    // apiCode identifies the request, responseCode carries the HTTP status code of the raw response
    @Override
    public void onSuccessWithMessage(int apiCode, String response, int responseCode) {
        // Each raw-response branch expects one exact status, 201 for code 94 and 200 for the
        // others; any other status, including another 2xx, sends the raw body to onError.
        switch (apiCode) {
            case 97:
                if (view != null) {
                    view.hideDialog();
                    Log.e("PreviewListPresenter", "response : code : " + responseCode + "  , text : " + response);

                    if (responseCode == 200) {
                        // The body is parsed with Gson into a JsonObject; malformed JSON makes
                        // fromJson throw after the dialog has already been hidden.
                        view.onJsonLoaded(new Gson().fromJson(response, JsonObject.class));
                    } else view.onError(response);
                }
                break;
            case 94:
                if (view != null) {
                    view.hideDialog();
                    Log.e("PreviewListPresenter", "response : code : " + responseCode + "  , text : " + response);
                    if (responseCode == 201) {
                        view.onPreviewSaved(response);
                    } else view.onError(response);
                }
                break;

            case 95:
                if (view != null) {
                    view.hideDialog();
                    Log.e("PreviewListPresenter", "response : code : " + responseCode + "  , text : " + response);
                    if (responseCode == 200) {
                        view.onPreviewSubmitted(response);
                    } else view.onError(response);
                }
                break;

            case 96:
                if (view != null) {
                    view.hideDialog();
                    Log.e("PreviewListPresenter", "response : code : " + responseCode + "  , text : " + response);
                    if (responseCode == 200) {
                        view.onPreviewUpdated(response);
                    } else view.onError(response);
                }
                break;
        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // Every error code ends the same way, with the dialog hidden and a generic onFailure. The
        // apiCode and responseCode are not used.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // Typed responses are cast to the class each code expects, so a response of another class
        // throws ClassCastException. In most branches hideDialog sits in a try/catch, so a failure
        // there does not stop the result from reaching the view.
        switch (apiCode) {
            case 71:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                if (response.isStatus()) {
                    view.onStatusResponse(response);

                } else view.onError(response.getMsg());


                break;

            // No status check here: the response goes to onStatusResponse whether it succeeded or
            // not, and the view decides.
            case 111:
                view.hideDialog();
                view.onStatusResponse(response);
                break;

            case 68:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                view.onMyAdsLoaded((MyAdListRes) response);
                break;
            case 58:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                PreviewListRes previewListRes = (PreviewListRes) response;
                view.onPreviewListLoaded(previewListRes);
                break;

            // The order response is passed on without checking its status flag.
            case 79:
                view.hideDialog();
                view.onOrderCreated((CreateOrderRes) response);
                break;

            // Two codes share one handler; a successful CategoryRes gives the view its list,
            // winner number, winner amount and Android version, otherwise its message goes to
            // onError.
            case 4:
            case 80:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                CategoryRes categoryInfoRes = (CategoryRes) response;
                if (categoryInfoRes.isStatus())
                    view.onCategoriesLoaded(categoryInfoRes.getCategoryList(), categoryInfoRes.getWinnerNumber(), categoryInfoRes.getWinnerAmount(), categoryInfoRes.getAndroid_version());
                else view.onError(response.getMsg());

                break;

            case 70:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                GetAdRes res = (GetAdRes) response;
                Log.e("GetAd", "response : " + response.toString());
                // Only the first ad is shown; a successful response with an empty list hides the
                // dialog and calls nothing else on the view.
                if (res.isStatus()) {
                    if (res.getMyAds().size() > 0)
                        view.onAdLoaded(res.getMyAds().get(0), res.getImagePath());
                } else view.onError(response.getMsg());


                break;

            // Handled the same way as code 58, so both feed onPreviewListLoaded.
            case 108:
                try {
                    view.hideDialog();
                } catch (Exception ignored) {

                }
                PreviewListRes previewByCategoryRes = (PreviewListRes) response;
                view.onPreviewListLoaded(previewByCategoryRes);
                break;
        }
    }

    /**
     * The error text is not passed on; the view only learns that the request was unauthorized.
     */
    @Override
    public void onUnauthorized(String error) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String failure) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    public void createOrder(CreateOrderReq orderReq) {
        // Unlike most request methods, showDialog here is not wrapped in a try/catch, so an
        // exception from it stops the request from being sent.
        view.showDialog();
        interactor.generateRazorpayOrderId(this, orderReq);
    }

    /**
     * The dialog is shown regardless of showProgress, which is only passed on to the interactor.
     */
    public void fetchProviders(boolean showProgress) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getCategories(this, showProgress);
    }

    public void getAd(GetAdReq getAdReq, Context context) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getAd(this, getAdReq, context);
    }

    public void viewAd(ViewAdReq viewAdReq) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.viewAd(this, viewAdReq);
    }

    /**
     * No dialog is shown here, as in the other plain pass-through methods below that only forward
     * their arguments to the interactor.
     */
    public void visitProvider(VisitProviderReq visitProviderReq) {
        interactor.visitProvider(this, visitProviderReq);
    }

    public void updateProviderStatus(String jsonObject, String isVisible, String amount) {
        interactor.updateItem(this, jsonObject, isVisible, amount);
    }

    /**
     * showDialog is called without a try/catch, as in createOrder.
     */
    public void payForProvider(ProviderPaymentReq payReq) {
        view.showDialog();
        interactor.getPayment(this, payReq);
    }

    public void fetchProviderDetails(String id, String mode, String payYueerId) {
        interactor.createItem(this, id, mode, payYueerId);
    }

    public void fetchFilters(PreviewListFilterReq req) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getPreviewByFilter(this, req);
    }

    public void fetchCategoryList(PreviewListCategoryReq req) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getPreviewByCategory(this, req);
    }

    public void fetchPreviewDetails(String isInvisible, String isElite, String isScammers) {
        interactor.queryItem(this, isInvisible, isElite, isScammers);
    }

    public void submitJson(JsonElement json, String s) {
        interactor.postJson(this, json, s);
    }

    /**
     * fetchPreviewList and fetchPreviewSearch take the same request type but call different
     * interactor methods.
     */
    public void fetchPreviewList(PreviewListReq req) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getPreviewList(this, req);
    }

    public void fetchPreviewSearch(PreviewListReq req) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getPreviewForUser(this, req);
    }

    public void fetchSubCategoryList(PreviewListSubCategoryReq subcatReq) {
        try {
            view.showDialog();
        } catch (Exception ignored) {

        }
        interactor.getPreviewBySubCategory(this, subcatReq);
    }
}
