package com.gallarex.ui.category_subscription;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.utils.AppLog;

/**
 * Loads the categories and the category subscriptions kept on the java server (serverUrl, pref
 * "javaserverurl") and saves the chosen ones. Every callback first hides the progress dialog.
 */
public class CategoryPresenter implements ApiManager.ApiCallback {

    SubscriptionView view;
    ApiManager api;

    public CategoryPresenter(SubscriptionView view) {
        this.view = view;
        api = new ApiManager();
    }

    /**
     * The reply comes as apiCode 80 for the business list and 4 for the consumer list.
     */
    public void getCategories(boolean isBusiness) {
        if (view != null) view.showDialog();
        api.getCategories(this, isBusiness);
    }

    public void getSubscriptions(String phone, String serverUrl) {
        if (view != null) view.showDialog();
        api.getCategorySubscriptions(this, phone, serverUrl);
    }

    public void addSubscription(AddCategorySubscription subscription, String serverUrl) {
        if (view != null) view.showDialog();
        api.addCategorySubscription(this, subscription, serverUrl);
    }

    /**
     * Replaces the whole subscription list saved for the subscription's mobile number.
     */
    public void updateSubscription(AddCategorySubscription subscription, String serverUrl) {
        if (view != null) view.showDialog();
        api.updateCategorySubscriptions(this, subscription.getMobile(), subscription.getSubscription(), serverUrl);
    }

    @Override
    public void onSuccess(int apiCode, BaseRes res, int responseCode) {
        if (view != null) {
            view.hideDialog();
            switch (apiCode) {
                case 4:
                case 80:
                    CategoryRes categoryRes = (CategoryRes) res;
                    AppLog.e("CategoryPresenter", "category res : " + categoryRes);
                    if (categoryRes.isStatus()) {
                        view.onCategoriesLoaded(categoryRes.getCategoryList(), categoryRes.getWinnerNumber(), categoryRes.getWinnerAmount(), categoryRes.getAndroid_version());
                    } else {
                        view.onError(res.getMsg());
                    }
                    break;
                case 81:
                    view.onSubscriptionAdded((AddCategorySubscriptionRes) res);
                    break;
            }
        }
    }

    /**
     * Add and update (apiCode 82) answer with a fixed text instead of a body.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.showMessage(msg);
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
    public void onUnauthorized(String error) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String error) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }
}
