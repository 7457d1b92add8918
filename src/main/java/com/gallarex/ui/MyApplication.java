/*
 * Keeps static references to the Application instance and its context for code that has no Context
 * of its own. Both are null until onCreate runs.
 */
package com.gallarex.ui;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static Context appContext;


    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;

    }
}
