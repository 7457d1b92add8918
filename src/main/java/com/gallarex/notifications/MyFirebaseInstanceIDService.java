/*
 * Logs a message when the instance-ID service is created; it has no other behaviour.
 */
package com.gallarex.notifications;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.gallarex.utils.AppLog;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onCreate() {
        AppLog.e("MyFirebaseIIDService", "On Create Called ");
    }
}
