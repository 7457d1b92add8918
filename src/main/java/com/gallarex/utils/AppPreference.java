/*
 * Wraps one SharedPreferences file, named after the app package and private to it, behind a lazily
 * created single instance. The store and its editor are static and set by the first getInstance
 * call; later calls return the same instance and ignore the context passed. Getters read with
 * either the caller's default or a fixed one (false, 0, empty string, null for string sets), and
 * each setter writes through the shared editor with apply, which updates memory at once and
 * persists in the background.
 */
package com.gallarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class AppPreference {
    private static AppPreference sInstance;
    private static SharedPreferences.Editor sEditor;
    private static SharedPreferences sPref;

    private AppPreference(Context mContext) {
        sPref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        sEditor = sPref.edit();
    }

    public static AppPreference getInstance(Context mContext) {
        if (sInstance == null)
            sInstance = new AppPreference(mContext);
        return sInstance;
    }

    public boolean contains(String name) {
        return sPref.contains(name);
    }

    public Map<String, ?> getAll() {
        return sPref.getAll();
    }

    public boolean getBoolean(String name, boolean defValue) {
        return sPref.getBoolean(name, defValue);
    }

    public float getFloat(String name, float defValue) {
        return sPref.getFloat(name, defValue);
    }

    public int getInt(String name, int defValue) {
        return sPref.getInt(name, defValue);
    }

    public long getLong(String name, long defValue) {
        return sPref.getLong(name, defValue);
    }

    public String getString(String name, String defValue) {
        return sPref.getString(name, defValue);
    }

    /**
     * Unlike the other getters, a missing set yields null, so callers must check for it.
     */
    public Set<String> getStringSet(String name) {
        return sPref.getStringSet(name, null);
    }

    public String getApiKey() {
        return sPref.getString("API_KEY", "");
    }

    public boolean isLogin() {
        return sPref.getBoolean("IS_LOGIN", false);
    }

    public void set(String name, String value) {
        sEditor.putString(name, value).apply();
    }

    public void remove(String key) {
        sEditor.remove(key).apply();
    }

    /**
     * The token is read before clear so it survives: clear drops every key, then FCM_TOKEN is
     * written back, as an empty string if it was never set.
     */
    public void clearData() {
        String fcmToken = getString("FCM_TOKEN");
        sEditor.clear().apply();
        set("FCM_TOKEN", fcmToken);
    }

    public boolean getBoolean(String name) {
        return sPref.getBoolean(name, false);
    }

    public float getFloat(String name) {
        return sPref.getFloat(name, 0f);
    }

    public int getInt(String name) {
        return sPref.getInt(name, 0);
    }

    public long getLong(String name) {
        return sPref.getLong(name, 0L);
    }

    public String getString(String name) {
        return sPref.getString(name, "");
    }

    public void set(String name, boolean value) {
        sEditor.putBoolean(name, value).apply();
    }

    public void set(String name, float value) {
        sEditor.putFloat(name, value).apply();
    }

    public void set(String name, int value) {
        sEditor.putInt(name, value).apply();
    }

    public void set(String name, long value) {
        sEditor.putLong(name, value).apply();
    }

    public void set(String name, Set<String> values) {
        sEditor.putStringSet(name, values).apply();
    }
}
