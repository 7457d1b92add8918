/*
 * Callbacks that NotificationListPresenter makes with a loaded notification list or a preview, in
 * addition to BaseView's dialog and failure methods.
 */
package com.gallarex.ui.notificationlist;

import com.gallarex.models.PreviewNotificationRes;
import com.gallarex.models.notification.NotificationListRes;
import com.gallarex.ui.BaseView;

public interface NotificationListView extends BaseView {

    void onNotificationsLoaded(NotificationListRes res);
    void onPreviewLoaded(PreviewNotificationRes res);
}
