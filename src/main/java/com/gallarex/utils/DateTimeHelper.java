/*
 * Converts date-time strings from one SimpleDateFormat pattern to another and formats the current
 * time, returning an empty string when parsing or pattern setup fails.
 */
package com.gallarex.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {

    public static final String DATE_FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final String TAG = "DateTimeHelper";

    /**
     * Both formatters use the default locale and time zone. For example, "14:30:00" with
     * "HH:mm:ss" to "hh:mm a" gives "02:30 PM" in an English locale. An invalid pattern throws
     * from the constructors, which sit outside the try.
     */
    public static String convertFormat(String dateTime, String inputFormat, String outputFormat){

        SimpleDateFormat iFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat oFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            Date inDate = iFormat.parse(dateTime);
            return oFormat.format(inDate);

        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }

        return "";
    }

    public static String getDate(String dateFormat){

        try {
            SimpleDateFormat oFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
            Date iDate = new Date();
            return oFormat.format(iDate);
        } catch (IllegalArgumentException e){
            Log.e(TAG, e.toString());
        }
        return "";
    }
}
