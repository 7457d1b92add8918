/*
 * Hosts the refer screen: onCreate sets the layout and toolbar title, then places a new
 * ReferFragment in the R.id.fragment container through one committed transaction.
 */
package com.gallarex.ui.refer_and_earn;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class ReferAndEarn extends BaseActivity {
    ReferFragment referFragment;

    private void addReferFragment() {
        referFragment = new ReferFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, referFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        setToolbarTitle(getResources().getString(R.string.title_refer));
        // Must follow setContentView, since the replace targets a container inside that layout.
        addReferFragment();
    }
}
