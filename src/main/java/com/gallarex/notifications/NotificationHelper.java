/*
 * Turns a parsed push payload into a system notification and an in-app broadcast.
 * handleNotification logs analytics and marks a notification as received. It then picks the screen
 * to open from "bid_id" and "receiver_type", and fills a Bundle for that screen. showNotification
 * wraps the chosen Intent in a back-stack PendingIntent and posts it. sendBroadcastUpdate hands
 * the raw JSON to in-app listeners on the "notify_postwork" action.
 */
package com.gallarex.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallarex.R;
import com.gallarex.ui.PreviewNotifcationList;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.trackorder.LiveTrackOrderActivity;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * The user-visible name of the high-importance channel that is created on Android O and later.
     */
    private static final CharSequence CHANNEL_NAME = "TRUST_CHANNEL_NAME";

    /**
     * Builds and posts the notification. A null intent gives a notification that only shows the
     * message and has no tap action.
     */
    private static void showNotification(Context context, JSONObject obj, Intent intent, Bundle extras) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        if (intent != null) {
            // The parent stack comes from the target activity's declared parent, so pressing Back
            // after a tap leads there instead of closing the app.
            stackBuilder.addNextIntentWithParentStack(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        AppLog.e("NotificationHelper", "intent here2 ");
        // an empty stack cannot produce a pending intent
        PendingIntent resultPendingIntent = intent != null
                ? stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : null;
        // The body text is the payload's "message" field. optString returns an empty string when
        // the field is absent, so the text is never null.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);

        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.icon_notify_blue)
                .setLargeIcon(icon)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(obj.optString("message")))
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(resultPendingIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.getResources().getColor(android.R.color.transparent));
        }
        String channelId;
        // From Android O onward a notification needs a channel. Creating a channel that already
        // exists is harmless, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("TRUST_CHANNEL_ID_2", CHANNEL_NAME, importance);
            channelId = "TRUST_CHANNEL_ID_2";
            builder.setChannelId(channelId);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 2 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(2, builder.build());
    }

    /**
     * Always passes "type" in the bundle, even for the fallback list screen.
     * PreviewNotifcationList uses it for the "Notification_Opened" event.
     */
    public static void handleNotification(JSONObject object, Context context) {
        Intent intent = null;
        Bundle bundle = null;

        String type = object.optString("Notification_Type");
        bundle = new Bundle();
        bundle.putString("type", type);
        // PreviewNotifcationList reads this flag and clears it after logging the open event, so
        // each received push is counted as opened at most once.
        AppPreference.getInstance(context).set("notif_received", true);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle analyticbundle = new Bundle();
        analyticbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, type);
        firebaseAnalytics.logEvent("Notification_Received", analyticbundle);
        AppLog.e("NotificationHelper", "intent here ");


        // A bid payload opens a detail screen chosen by "receiver_type". If that value is neither
        // "provider" nor "user", intent stays null and the notification has no tap action.
        if (object.has("bid_id")) {
            //PROVIDER Receive Notification
            if (object.optString("receiver_type").equalsIgnoreCase("provider")) {

                // parseInt throws NumberFormatException when "order_id" is absent or not numeric,
                // because optString then returns "" or the raw text. The exception is not caught
                // in this method.
                bundle.putInt("id", Integer.parseInt(object.optString("order_id")));
                bundle.putBoolean("fromNotification", true);
                intent = new Intent(context, JobDetail.class);
                //USER Receive Notification
            } else if (object.optString("receiver_type").equalsIgnoreCase("user")) {
                bundle.putInt("id", Integer.parseInt(object.optString("bid_id")));
                bundle.putInt("request_id", Integer.parseInt(object.optString("order_id")));
                bundle.putBoolean("fromNotification", true);
                intent = new Intent(context, LiveTrackOrderActivity.class);
            }
        } else {
            // Any payload without "bid_id" opens the notification list.
            intent = new Intent(context, PreviewNotifcationList.class);
        }
        showNotification(context, object, intent, bundle);
        sendBroadcastUpdate(context, object.toString());

    }

    private static void sendBroadcastUpdate(Context context, String notification) {
        Intent intent = new Intent("notify_postwork");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", notification);
        context.sendBroadcast(intent);
    }
}
