/*
 * Hosts the analysis screen. onCreate sets the layout and the toolbar title, then places a new
 * AnalyseFragment in the R.id.fragment container. The activity's intent extras are passed on
 * unchanged as that fragment's arguments.
 */
package com.gallarex.ui.analyse;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Analyse extends BaseActivity {
    AnalyseFragment analyseFragment;

    private void showFragment() {
        analyseFragment = new AnalyseFragment();
        analyseFragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in the container before adding this one.
        fragmentTransaction.replace(R.id.fragment, analyseFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse);
        setToolbarTitle(getResources().getString(R.string.title_analyse));
        showFragment();

    }
}
