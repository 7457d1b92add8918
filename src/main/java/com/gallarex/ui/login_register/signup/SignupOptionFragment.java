/*
 * Shows the sign-up role choice and routes the tap. The customer and provider options ask the
 * hosting Login activity for its next screen with a user_type of 1 or 2 added to the arguments,
 * and the admin option opens an external page. onAttach keeps the host as a BaseActivity and sets
 * up its toolbar, onCreateView binds the click handler and reads the arguments, and onResume sets
 * the toolbar up again.
 */
package com.gallarex.ui.login_register.signup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.login_register.Login;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

public class SignupOptionFragment extends BaseFragment {
    public BaseActivity activity;
    Bundle arguments;
    private View rootView;
    private String TAG = "BaseFragment";

    private void loadArguments() {
        arguments = getArguments();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or this cast throws; the customer and provider clicks
        // further require it to be a Login.
        activity = ((BaseActivity) context);
        // Called for its effect on the preference store; the returned instance is not kept.
        AppPreference.getInstance(activity);
        activity.setupToolbar();
        AppLog.e(TAG, "On Attach called");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signupoption, container, false);
        ButterKnife.bind(this, rootView);
        loadArguments();
        return rootView;
    }

    /**
     * The binding class attaches this handler to ll_customer, ll_provider and ll_admin, so only
     * those three ids arrive here.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_admin:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.console"));
                startActivity(browserIntent);
                break;
            case R.id.ll_customer: {
                Bundle bundle = new Bundle();
                // When arguments were passed in, user_type is written into that same bundle so its
                // other entries travel on to the next screen; otherwise a fresh bundle carries
                // only user_type.
                if (arguments != null) {
                    arguments.putInt("user_type", 1);
                    ((Login) activity).showFragment(2, arguments, true, false);
                } else {
                    bundle.putInt("user_type", 1);
                    ((Login) activity).showFragment(2, bundle, true, false);
                }
            }
            break;
            case R.id.ll_provider: {
                Bundle bundle = new Bundle();
                if (arguments != null) {
                    arguments.putInt("user_type", 2);
                    ((Login) activity).showFragment(2, arguments, true, false);
                } else {
                    bundle.putInt("user_type", 2);
                    ((Login) activity).showFragment(2, bundle, true, false);
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the toolbar setup from onAttach each time the fragment returns to the
        // foreground.
        activity.setupToolbar();
    }
}
