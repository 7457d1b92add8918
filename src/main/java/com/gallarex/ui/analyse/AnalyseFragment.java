/*
 * Inflates the fragment_analyse layout, binds its views with ButterKnife, and returns the root
 * view for the host to attach.
 */
package com.gallarex.ui.analyse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;

public class AnalyseFragment extends BaseFragment {
    private View rootView;

    private void bindViews(View view) {
        // A fragment has no content view of its own, so binding has to target the inflated root.
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_analyse, container, false);
        bindViews(rootView);

        return rootView;
    }
}
