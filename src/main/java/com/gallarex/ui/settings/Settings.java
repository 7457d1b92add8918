/*
 * Hosts the settings screen: onCreate sets the layout and toolbar title, then replaces the content
 * of the R.id.fragment container with a new SettingFragment.
 */
package com.gallarex.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Settings extends BaseActivity {
    SettingFragment settingFragment;

    private void addSettingFragment() {
        settingFragment = new SettingFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, settingFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setToolbarTitle(getResources().getString(R.string.title_setting));
        // Must follow setContentView, since the transaction targets a container inside that
        // layout; replace also swaps out any fragment restored after recreation.
        addSettingFragment();
    }
}
