/*
 * Hosts the notification list fragment and logs the "Notification_Opened" analytics event. It
 * resets the stored notification count when opened. The launching intent's extras are passed to
 * the fragment unchanged.
 */
package com.gallarex.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallarex.R;

public class PreviewNotifcationList extends BaseActivity {
    PreviewNotifcationListFragement fragment;

    private void showFragment() {
        fragment = new PreviewNotifcationListFragement();
        // Extras may be null when the screen is opened from inside the app.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.fragment, fragment);
        fm.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_notifcation_list);
        setToolbarTitle(getResources().getString(R.string.lbl_notification));
        // Opening this screen counts as reading all notifications.
        appPreference.set("notification_count", 0);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle notifyExtras = getIntent().getExtras();
        if (notifyExtras != null) {
            Bundle analyticbundle = new Bundle();
            // The event is logged only when NotificationHelper set "notif_received". Opening the
            // screen by hand does not count as opening a push.
            if (notifyExtras.containsKey("type") && appPreference.getBoolean("notif_received")) {

                analyticbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, notifyExtras.getString("type"));
                // A payload with no "Notification_Type" gives an empty type. The flag is still
                // cleared, but no event is logged.
                if (!notifyExtras.getString("type").equalsIgnoreCase("")) {
                    firebaseAnalytics.logEvent("Notification_Opened", analyticbundle);
                }
                appPreference.set("notif_received", false);

            }
        }
        showFragment();
    }
}
