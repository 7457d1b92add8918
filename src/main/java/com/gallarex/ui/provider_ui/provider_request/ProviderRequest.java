package com.gallarex.ui.provider_ui.provider_request;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

/**
 * Hosts ProviderReqFragment in the R.id.fragment container. The launching intent's extras
 * (notVerified, isEdit, fromregister) become the fragment's arguments. "notVerified" means the
 * provider's request is sent and waits for approval.
 */
public class ProviderRequest extends BaseActivity {

    ProviderReqFragment requestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_request);
        setToolbarTitle("Provider Request");
        if (savedInstanceState == null) {
            requestFragment = new ProviderReqFragment();
            requestFragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, requestFragment);
            transaction.commit();
        } else {
            requestFragment = (ProviderReqFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
        if (getIntent().getBooleanExtra("notVerified", false)) {
            onProviderNotVerified();
        }
    }

    /**
     * Called by ProviderReqFragment when the server reports the provider as not yet verified.
     */
    public void onProviderNotVerified() {
        showToast("Your provider request is waiting for approval");
    }
}
