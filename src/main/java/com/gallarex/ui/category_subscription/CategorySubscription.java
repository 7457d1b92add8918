/*
 * Screen that only hosts CS_HomeFragment: onCreate sets the layout and toolbar title, then
 * replaces R.id.fragment with a new fragment whose arguments are this activity's intent extras.
 */
package com.gallarex.ui.category_subscription;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

/**
 * Hosts CS_HomeFragment in the R.id.fragment container, opened from the Home and ProviderHome
 * drawers.
 */
public class CategorySubscription extends BaseActivity {

    CS_HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_subscription);
        setToolbarTitle(getResources().getString(R.string.lbl_drawer_category_subscription));
        homeFragment = new CS_HomeFragment();
        // Extras are handed on unchanged, so whatever the opening drawer put in the intent reaches
        // the fragment.
        homeFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, homeFragment);
        transaction.commit();
    }
}
