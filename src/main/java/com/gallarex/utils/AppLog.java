package com.gallarex.utils;

import android.util.Log;

/**
 * The app's log calls, each a tag and a message, handed to android.util.Log at its level.
 */
public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
