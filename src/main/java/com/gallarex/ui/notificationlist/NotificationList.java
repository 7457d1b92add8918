/*
 * Hosts the notification list screen. On creation it titles the toolbar, resets the stored
 * notification_count to zero, and places a NotificationListFragment in the fragment container with
 * the launching intent's extras as its arguments.
 */
package com.gallarex.ui.notificationlist;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class NotificationList extends BaseActivity {
    NotificationListFragment listFragment;

    private void addListFragment() {
        listFragment = new NotificationListFragment();
        listFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, listFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);

        setToolbarTitle(getResources().getString(R.string.lbl_notification));
        // The count is reset as soon as the screen opens, before any list data has loaded.
        appPreference.set("notification_count",0);
        addListFragment();
    }

}
