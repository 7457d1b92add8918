/*
 * Connects a NotificationListView to ApiManager. Each request method shows the view's dialog and
 * passes this presenter as the callback. onSuccess routes by apiCode: code 47 goes to
 * onNotificationsLoaded, and codes 76 and 77 go to onPreviewLoaded. The error-code, failure and
 * unauthorized callbacks hide the dialog, notify the view and log the details.
 */
package com.gallarex.ui.notificationlist;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.PreviewNotificationRes;
import com.gallarex.models.notification.NotificationListReq;
import com.gallarex.models.notification.NotificationListRes;
import com.gallarex.utils.AppLog;

public class NotificationListPresenter implements ApiManager.ApiCallback {
    NotificationListView view;
    ApiManager model;

    public NotificationListPresenter(NotificationListView view) {
        this.view = view;
        model = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {

        // Each case hides the dialog itself, and for any other apiCode nothing reaches the view.
        // The casts require code 47 to carry a NotificationListRes and codes 76 and 77 a
        // PreviewNotificationRes.
        switch (apiCode) {
            case 47:
                view.hideDialog();
                view.onNotificationsLoaded((NotificationListRes) baseRes);
                break;
            case 76:
                view.hideDialog();
                view.onPreviewLoaded((PreviewNotificationRes) baseRes);
                break;
            case 77:
                view.hideDialog();
                view.onPreviewLoaded((PreviewNotificationRes) baseRes);
                break;
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String response, int responseCode) {
    }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + msg);
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + msg);
        }
    }

    /**
     * The preview results from this call and from fetchWinnerNotifications both return through
     * onPreviewLoaded. The fragment ignores that callback.
     */
    public void requestNotifications(NotificationListReq req) {
        view.showDialog();
        model.getNotificationPreview(this, req);
    }


    public void loadNotificationList(NotificationListReq req) {
        // This is the request the fragment sends; the dialog shown here is closed by whichever
        // callback ApiManager fires.
        view.showDialog();
        model.getNotifications(this, req);
    }

    public void fetchWinnerNotifications() {
        view.showDialog();
        model.getWinnerNotifications(this);
    }
}
