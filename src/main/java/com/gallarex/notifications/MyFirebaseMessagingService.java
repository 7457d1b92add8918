/*
 * Receives push messages and token refreshes. A message's data payload must carry a JSON string
 * under "message", which is parsed and passed to NotificationHelper. A new token is saved in
 * AppPreference under "FCM_TOKEN".
 */
package com.gallarex.notifications;

import android.media.RingtoneManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppLog.e("MyFirebaseMsgService", "onMessageReceived: " + "Called" + message.getData());
        // Messages with an empty data map are only logged. Notification-only pushes never reach
        // NotificationHelper.
        if (message.getData().size() > 0) {
            AppLog.e("MyFirebaseMsgService", "Message data payload: " + message.getData());
            String notiJsonObject = message.getData().get("message");
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // A malformed "message" string throws JSONException, which is logged, and no
                // notification is shown.
                JSONObject object = new JSONObject(notiJsonObject);
                NotificationHelper.handleNotification(object, getApplicationContext());
            } catch (JSONException e) {
                AppLog.e("MyFirebaseMsgService", e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AppLog.e("MyFirebaseMsgService", "RegisterToken: " + s);
        // Stored so other code can read the current token from preferences.
        AppPreference.getInstance(getApplicationContext()).set("FCM_TOKEN", s);
    }


}
