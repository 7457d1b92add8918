/*
 * Activity that sets the settings toolbar title and places a new ProviderSettingFragment in the
 * R.id.fragment container of its layout.
 */
package com.gallarex.ui.provider_ui.provider_settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class ProviderSettings extends BaseActivity {

    ProviderSettingFragment settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_settings);
        setToolbarTitle(getResources().getString(R.string.title_setting));
        setupFragment();

    }


    /**
     * replace swaps out any fragment already in the container, so a recreated activity shows a
     * fresh fragment rather than a restored one.
     */
    private void setupFragment() {
        settingFragment = new ProviderSettingFragment();

        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.fragment, settingFragment);
        fm.commit();
    }
}
