/*
 * Background service that polls the user's online status every 30 seconds while it runs. A Timer
 * fires on its own thread and posts each call to a Handler. The ApiManager request then reports
 * back through the ApiCallback methods. A successful reply stores the chat and notification counts
 * and broadcasts "notify_postwork" with "updateCount", so screens can refresh their badges.
 */
package com.gallarex.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.UserOnlineRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import java.util.Timer;
import java.util.TimerTask;

public class CheckUserOnline extends Service implements ApiManager.ApiCallback {
    /**
     * Created when the service is constructed, so posted work runs on the thread that created the
     * service.
     */
    private android.os.Handler handler = new android.os.Handler();
    private Timer timer = null;
    ApiManager userStatusApi;
    AppPreference preferences;
    private String logTag = "CheckUserOnline";

    /**
     * The first check runs after 1 second and later checks run every 30 seconds.
     */
    private void startStatusTimer() {
        if (timer != null) {
            timer.cancel();
        } else {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new StatusCheckTask(), 1000, 30000);
        // These are assigned right after scheduling. The 1-second delay lets them be set before
        // the first task runs.
        userStatusApi = new ApiManager();
        preferences = AppPreference.getInstance(CheckUserOnline.this);
    }

    @Override
    public void onSuccess(int apiCode, BaseRes res, int responseCode) {
        // Only replies for API code 45 are handled, and they are cast to UserOnlineRes.
        if (apiCode == 45) {
            AppLog.e(logTag, res.toString());
            UserOnlineRes userOnlineRes = (UserOnlineRes) res;
            preferences.set("chat_count", userOnlineRes.getChatCount());
            preferences.set("notification_count", userOnlineRes.getNotificationCount());
            // The same action NotificationHelper uses, but with no package set on the intent.
            Intent intent = new Intent("notify_postwork");
            intent.putExtra("updateCount", true);
            intent.putExtra("isApproved", userOnlineRes.getIsApproved());
            getApplicationContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {

    }

    @Override
    public void onUnauthorized(String msg) {
        AppLog.e(logTag, "FORCELOGOUT");
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        AppLog.e(logTag, "NULL RES");
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        AppLog.e(logTag, "FAILURE");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        AppLog.e(logTag, "onCreate Called");
        startStatusTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all future polls. onCreate always creates the timer, so it is non-null here.
        timer.cancel();
        AppLog.e(logTag, "Service Destroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.e(logTag, "onStartCommand Called");
        // onCreate runs first, so the API object is normally set. Each start command triggers one
        // immediate status call on top of the timer.
        if (userStatusApi != null) {
            AppLog.e(logTag, "Call User Status");
            userStatusApi.updateUserOnlineStatus(CheckUserOnline.this, preferences.getString("USER_ID"), preferences.getInt("PREFERRED_LOGIN"));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the user swipes the app's task away.
        Intent service = new Intent(this, getClass());
        stopService(service);
    }

    /**
     * Runs on the Timer thread and only forwards the API call to the handler's thread.
     */
    class StatusCheckTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.e(logTag, "Call User Status");
                    userStatusApi.updateUserOnlineStatus(CheckUserOnline.this, preferences.getString("USER_ID"), preferences.getInt("PREFERRED_LOGIN"));
                }
            });
        }
    }


}
