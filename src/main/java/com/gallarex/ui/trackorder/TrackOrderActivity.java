/*
 * Hosts the order tracking screen. init titles the toolbar from the order passed as the extra item
 * and puts a TrackOrderFragment into R.id.fragment with the intent extras as its arguments. An
 * anonymous Firebase sign-in is then started, and only a successful sign-in calls bindOrderDetails
 * on the fragment from here.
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
import com.gallarex.binding.ScreenFrameBaseBinding;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

public class TrackOrderActivity extends BaseActivity {


    TrackOrderFragment trackFragment;


    /**
     * onCreate starts sign-in after init, so trackFragment is already set when the listener runs;
     * the null check guards the call anyway.
     */
    private void checkFirebaseAuth() {
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    AppLog.e("TrackOrderActivity", "isSuccessful : true");
                    if (trackFragment != null) {
                        trackFragment.bindOrderDetails();
                    }
                } else {
                    // On failure nothing is bound from here; the result is only logged.
                    AppLog.e("TrackOrderActivity", "isSuccessful : false");
                }
            }
        });
    }

    private void init() {
        // Expects the launching intent to carry extras; if the item is missing, the generic title
        // is used.
        OrderDetailResponse.OrderDetailModel orderDetailModel = (OrderDetailResponse.OrderDetailModel) getIntent().getExtras().getSerializable("item");
        // The title uses the order id only when it is non-null and non-empty; for example, id 1024
        // gives Order ID : 1024.
        if(orderDetailModel!=null && orderDetailModel.getOrder_id()!=null && !orderDetailModel.getOrder_id().equalsIgnoreCase("")) {
            setToolbarTitle("Order ID : "+orderDetailModel.getOrder_id());
        }else {
            setToolbarTitle("Order Details");
        }

        trackFragment = new TrackOrderFragment();
        // The fragment receives the same extras, including item.
        trackFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, trackFragment);
        transaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenFrameBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_track_order);

        init();

        checkFirebaseAuth();

    }
}
