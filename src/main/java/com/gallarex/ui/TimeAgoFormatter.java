/*
 * Turns a date into a rough relative phrase such as a number of minutes or months, using the
 * context's string resources. The age is bucketed by fixed thresholds, and the chosen count is
 * wrapped between the prefix and suffix resources.
 */
package com.gallarex.ui;

import android.content.Context;
import android.content.res.Resources;

import com.gallarex.R;

import java.util.Date;

public class TimeAgoFormatter {
    protected Context context;

    public TimeAgoFormatter(Context context){
        this.context = context;
    }

  /**
   * timestamp is in milliseconds since the epoch, the unit new Date(long) expects.
   */
  public String formatTimeAgo(long timestamp){
     return formatTimeAgo(new Date(timestamp));
  }

    public String formatTimeAgo(Date d)
    {
        //milliseconds
        long different = new Date().getTime() - d.getTime();

        Resources r = this.context.getResources();
        String past = r.getString(R.string.time_ago_prefix);
        String future = r.getString(R.string.time_ago_suffix);
        String timeString = null;

        // The division is on longs, so seconds is a whole number before it becomes a double, e.g.
        // 1999 ms gives 1 second. Minutes, hours, days and years are then fractional.
        final double seconds = Math.abs(different) / 1000;
        final double minutes = seconds / 60;
        final double hours = minutes / 60;
        final double days = hours / 24;
        final double years = days / 365;

        // Each bucket uses the previous unit's threshold. For example, 100 minutes is not under 90
        // minutes, but 1.67 hours is under 24, so it rounds to 2 hours. Ages from 24 up to 42
        // hours read as one day.
        if (seconds < 45) {
            timeString = r.getString(R.string.time_ago_seconds, Math.round(seconds));
        } else if (seconds < 90) {
            timeString = r.getString(R.string.time_ago_minute, 1);
        } else if (minutes < 45) {
            timeString = r.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            timeString = r.getString(R.string.time_ago_hour, 1);
        } else if (hours < 24) {
            timeString = r.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            timeString = r.getString(R.string.time_ago_day, 1);
        } else if (days < 30) {
            timeString = r.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            timeString = r.getString(R.string.time_ago_month, 1);
        } else if (days < 365) {
            // Months are counted as 30 days, e.g. 200 days gives 6.67, which rounds to 7.
            timeString = r.getString(R.string.time_ago_months, Math.round(days / 30));
        } else if (years < 1.5) {
            timeString = r.getString(R.string.time_ago_year, 1);
        } else {
            timeString = r.getString(R.string.time_ago_years, Math.round(years));
        }

        StringBuilder sb = new StringBuilder();
        // The prefix and the suffix are each added only when non-empty, with a single space
        // joining them to the count. Both are applied whether the date is past or future.
        if(past != null && past.length() > 0){
            sb.append(past).append(" ");
        }
        sb.append(timeString);

        if(future != null && future.length() > 0){
            sb.append(" ").append(future);
        }

        return sb.toString();
    }
}
