/*
 * Fills three text views from stored preference values when the view is built, then turns each tap
 * into a share intent or a move to ToolsOptActivity. Each app button passes one target package to
 * shareCode, while the general share button passes null to get the system chooser. The texts are
 * read only in onCreateView, so values stored while the fragment is showing appear the next time
 * its view is built.
 */
package com.gallarex.ui.refer_and_earn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.toolsOpt.ToolsOptActivity;

/**
 * Shows the user's refer code and the referral figures stored from the profile (ProfileViewFragment
 * writes them), and shares the code.
 */
public class ReferFragment extends BaseFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        ButterKnife.bind(this, rootView);
        ((TextView) rootView.findViewById(R.id.tvReferCode)).setText(appPreference.getString("User_Refer_code"));
        ((TextView) rootView.findViewById(R.id.tvReferenceCode)).setText(appPreference.getString("REFERENCE_REFER_CODE"));
        ((TextView) rootView.findViewById(R.id.tvVisitors)).setText(appPreference.getString("Visitors"));
        return rootView;
    }

    /**
     * Every id listed here needs a case in the switch below, or its tap does nothing.
     */
    @OnClick({R.id.ll_share, R.id.ll_youtube, R.id.ll_wtsp, R.id.ll_offers, R.id.iv_fb_help, R.id.iv_twitter, R.id.iv_insta, R.id.iv_linkedin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                shareCode(null);
                break;
            case R.id.ll_wtsp:
                shareCode("com.whatsapp");
                break;
            case R.id.ll_youtube:
                shareCode("com.google.android.youtube");
                break;
            case R.id.iv_fb_help:
                shareCode("com.facebook.katana");
                break;
            case R.id.iv_twitter:
                shareCode("com.twitter.android");
                break;
            case R.id.iv_insta:
                shareCode("com.instagram.android");
                break;
            case R.id.iv_linkedin:
                shareCode("com.linkedin.android");
                break;
            case R.id.ll_offers:
                Bundle bundle = new Bundle();
                // optType is the only extra passed to the offers screen.
                bundle.putString("optType", "offers");
                gotoActivity(ToolsOptActivity.class, bundle, false);
                break;
        }
    }

    /**
     * Sends the refer code and the app's store link as text, to one app when packageName is given
     * and through the chooser otherwise.
     */
    private void shareCode(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message is built at tap time, and the store link uses this app's own package name,
        // so it always points at the installed app's id.
        intent.putExtra(Intent.EXTRA_TEXT, "Use my refer code " + appPreference.getString("User_Refer_code")
                + " to join " + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        if (packageName == null) {
            startActivity(Intent.createChooser(intent, getString(R.string.title_refer)));
        } else {
            // Setting the package skips the chooser and limits the intent to that one app.
            intent.setPackage(packageName);
            // resolveActivity is null when that app is not installed.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast("Application not found");
            }
        }
    }
}
