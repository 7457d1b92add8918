package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for com.google.firebase:firebase-iid's FirebaseInstanceIdService, which every
 * firebase-iid version the Maven registry serves has dropped (the messaging service's onNewToken
 * took over its job). The app's subclass only overrides onCreate, so this is a plain service that
 * cannot be bound.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
