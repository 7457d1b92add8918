/*
 * Hosts the job detail screen. It picks the toolbar title from the isDelivery extra, then puts a
 * JobDetailFragment into the fragment container. The fragment gets the whole intent extras bundle
 * as its arguments, so the activity and the fragment read the same keys.
 */
package com.gallarex.ui.provider_ui.job_details;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class JobDetail extends BaseActivity
{
    JobDetailFragment fragment;
    private int deliveryFlag =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        // Without extras the flag stays 0, which picks the job detail title.
        if(getIntent().getExtras() != null){
            deliveryFlag = getIntent().getIntExtra("isDelivery",0);
        }
        if(deliveryFlag==1)
        {
            setToolbarTitle(getResources().getString(R.string.lbl_order_details));
        }else {
            setToolbarTitle(getResources().getString(R.string.title_job_detail));
        }

        addJobDetailFragment();
    }

    private void addJobDetailFragment() {
        fragment = new JobDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }
}
