/*
 * Hosts the provider feedback screen: onCreate sets the layout and toolbar title, then places a
 * ProviderFeedbackFragment into the R.id.fragment container and passes it the launching Intent's
 * extras unchanged, so the fragment can read requestId and customerId from its arguments.
 */
package com.gallarex.ui.provider_ui.provider_feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class ProviderFeedback extends BaseActivity {

    ProviderFeedbackFragment feedbackFragment;

    private void showFeedbackFragment() {
        feedbackFragment = new ProviderFeedbackFragment();

        Bundle bundle= getIntent().getExtras();
        feedbackFragment.setArguments(bundle);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fragment, feedbackFragment);
        fragmentManager.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment is added, because the transaction targets
        // R.id.fragment inside it.
        setContentView(R.layout.activity_provider_feedback);
        setToolbarTitle("FEEDBACK");
        showFeedbackFragment();
    }
}
