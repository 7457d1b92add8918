/*
 * Shows the provider's job history by reusing the all-jobs JobListFragment. onCreate sets the
 * layout and toolbar title. addJobListFragment then places the fragment in R.id.fragment with the
 * arguments pos 4 and history true.
 */
package com.gallarex.ui.provider_ui.provider_history;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.JobListFragment;

public class ProviderHistory extends BaseActivity {
    private JobListFragment jobListFragment;

    private void addJobListFragment() {
        jobListFragment = new JobListFragment();
        Bundle bundle = new Bundle();
        // These two arguments are the only input the fragment receives from this screen.
        bundle.putInt("pos", 4);
        bundle.putBoolean("history", true);
        jobListFragment.setArguments(bundle);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container already holds, so only this fragment is shown
        // there.
        fragmentManager.replace(R.id.fragment, jobListFragment);
        fragmentManager.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_history);
        setToolbarTitle(getResources().getString(R.string.title_provider_history));
        addJobListFragment();
    }
}
