/*
 * Hosts the live tracking screen. onCreate sets the layout, and init puts a LiveTrackOrderFragment
 * into R.id.fragment with this activity's intent extras as its arguments. An anonymous Firebase
 * sign-in is then started, and its outcome is only logged.
 */
package com.gallarex.ui.trackorder;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.gallarex.R;
import com.gallarex.binding.FragmentFrameBaseBinding;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

public class LiveTrackOrderActivity extends BaseActivity {


    LiveTrackOrderFragment trackFragment;


    /**
     * The sign-in result is written to the log in both cases, and nothing else here waits on it.
     */
    private void checkFirebaseAuth() {
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    AppLog.e("LiveTrackOrderActivity", "isSuccessful : true");
                } else {
                    AppLog.e("LiveTrackOrderActivity", "isSuccessful : false");
                }
            }
        });
    }

    private void init() {
        setToolbarTitle("Order Details");

        trackFragment = new LiveTrackOrderFragment();
        // The fragment reads id, request_id and fromNotification from these arguments, so the
        // launching intent is expected to carry extras.
        trackFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, trackFragment);
        transaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentFrameBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_track_order);

        // init runs before sign-in starts, so the fragment is committed without waiting for
        // authentication.
        init();

        checkFirebaseAuth();

    }
}
