package com.gallarex.utils;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers shared by the screens: sizes, device id, tab selection, date text, streams and
 * distances.
 */
public class Utils {

    /** Extra holding the index of the tab to open, read by setTab. */
    private static final String KEY_TAB = "tab";

    /** Date-times come from the server in this form. */
    private static final String SERVER_DATE_TIME = DateTimeHelper.DATE_FORMAT_TIME;
    private static final String SERVER_DATE = "yyyy-MM-dd";
    /** Dates are shown, and typed in the date picker, in this form. */
    private static final String DISPLAY_DATE = "dd-MM-yyyy";
    private static final String DISPLAY_TIME = "hh:mm a";

    private static final double EARTH_RADIUS_KM = 6371.0;

    public static int dpToPx(DisplayMetrics displayMetrics, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * The device's ANDROID_ID, or "" when the device gives none.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Selects the tab whose index the bundle holds under KEY_TAB. Without that key, or with an
     * index the layout does not have, the current tab stays.
     */
    public static void setTab(Bundle bundle, TabLayout tabLayout) {
        if (bundle == null || !bundle.containsKey(KEY_TAB)) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(bundle.getInt(KEY_TAB));
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") to "dd-MM-yyyy". Empty or unreadable
     * text gives "".
     */
    public static String formatDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        String formatted = DateTimeHelper.convertFormat(date, SERVER_DATE_TIME, DISPLAY_DATE);
        if (formatted.isEmpty()) {
            formatted = DateTimeHelper.convertFormat(date, SERVER_DATE, DISPLAY_DATE);
        }
        return formatted;
    }

    /**
     * Server date-time ("yyyy-MM-dd HH:mm:ss") to its time of day, e.g. "04:05 PM". Empty or
     * unreadable text gives "".
     */
    public static String formatTime(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return "";
        }
        return DateTimeHelper.convertFormat(dateTime, SERVER_DATE_TIME, DISPLAY_TIME);
    }

    /**
     * A shown date ("dd-MM-yyyy") back to the server's "yyyy-MM-dd". Empty or unreadable text
     * gives "".
     */
    public static String standardFormat(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        return DateTimeHelper.convertFormat(date, DISPLAY_DATE, SERVER_DATE);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * Great-circle (haversine) distance in kilometres between two points, each given longitude
     * first.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
