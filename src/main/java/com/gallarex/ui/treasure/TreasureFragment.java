/*
 * Lists the user's treasures and lets them scratch one open. Requests go through ProfilePresenter,
 * and replies come back through the ProfileView callbacks; only onTreasureListLoaded and
 * onBroadcastAlertCreated act on them, and the rest are empty. Tapping a card opens a scratch-card
 * dialog; scratching a pending card past 95% sends one view request, tracked by scratchState, and
 * pressing back in the dialog reloads the list. The broadcast switch sends an alert request when
 * clicked, and its checked state is set from the list reply. Each request is skipped silently when
 * offline.
 */
package com.gallarex.ui.treasure;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.gallarex.R;
import com.gallarex.binding.ScratchCardBaseBinding;
import com.gallarex.binding.TreasureListBaseBinding;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastAlertModel;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.ViewTreasureModel;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.preview.PreviewListActivity;
import com.gallarex.ui.profile.ProfilePresenter;
import com.gallarex.ui.profile.ProfileView;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.DateTimeHelper;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public class TreasureFragment extends BaseFragment implements ProfileView, TreasureAdapter.OnTreasureActionListener {
    TreasureListBaseBinding binding;
    /**
     * Created in setupView before the first request; every fetch and view call goes through it.
     */
    ProfilePresenter presenter;

    private TreasureAdapter adapter;

    /**
     * Does nothing beyond the base class; all setup happens in onCreateView through setupView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TreasureListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.fragment_treasure, container, false);
        setupView();
        return binding.getRoot();
    }

    /**
     * The presenter must exist before fetchTreasureList, which calls it right away. The adapter is
     * attached in the same call so that list results have a target.
     */
    private void setupView() {
        presenter = new ProfilePresenter(this);
        fetchTreasureList();
        adapter = new TreasureAdapter(this);
        binding.rvTreasureList.setAdapter(adapter);
        binding.rvTreasureList.setNestedScrollingEnabled(true);
        // With no checked-change listener, setChecked from onTreasureListLoaded sends no request;
        // only a user click does.
        binding.switchBroadcast.setOnCheckedChangeListener(null);
        binding.switchBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //hit api
                fetchBroadcastAlert();
            }
        });
    }

    /**
     * The request carries only the stored user ID. When offline nothing is sent, yet the switch
     * stays in the state the click toggled it to.
     */
    private void fetchBroadcastAlert() {
        if (isOnline()) {
            BroadcastAlertModel.BroadcastAlertReq broadcastAlertReq = new BroadcastAlertModel.BroadcastAlertReq();
            broadcastAlertReq.setUser_id(appPreference.getString("USER_ID"));
            presenter.addBroadcastAlert(broadcastAlertReq);
        } else {
            return;
        }
    }

// 0 = not yet scratched, 1 = reveal reported, 2 = already revealed
int scratchState=0;
    /**
     * Builds a fresh dialog and binding on every tap and resets the shared scratchState, so the
     * state of an earlier dialog never carries over.
     */
    private void showScratchDialog(TreasureListModel.TreasureListData data) {
         scratchState=0;

        final Dialog dialog = new Dialog(getActivity());


        ScratchCardBaseBinding binding1 = (ScratchCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_treasure_scratch_card, null, false);

        dialog.setContentView(binding1.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the dialog; the back key is handled by the key listener set
        // below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        // A pending card gets a scratch cover in the same color code its list card used. Any other
        // status starts in state 2 and is revealed at once, so the completion guard below sends no
        // view request for it.
        if (data.getStatus().equalsIgnoreCase("pending")) {
            if (data.color==1){
                binding1.scratchCard.setScratchDrawable(getActivity().getResources().getDrawable(R.drawable.blue_gradient_bg));
            }else if (data.color==2){
                binding1.scratchCard.setScratchDrawable(getActivity().getResources().getDrawable(R.drawable.purple_gradient_bg));
            }else if (data.color==3){
                binding1.scratchCard.setScratchDrawable(getActivity().getResources().getDrawable(R.drawable.red_gradient_bg));
            }else if (data.color==4){
                binding1.scratchCard.setScratchDrawable(getActivity().getResources().getDrawable(R.drawable.gray_gradient_bg));
            }

        } else {
            scratchState = 2;
            binding1.scratchCard.revealScratch();
        }

        if (data.getPostedby() != null && !TextUtils.isEmpty(data.getPostedby())) {
            binding1.layoutPostedBy.setVisibility(View.VISIBLE);
        } else {
            binding1.layoutPostedBy.setVisibility(View.GONE);
        }

        // Same navigation as onProviderClicked: opens PreviewListActivity with the poster's id and
        // the fixed category name "Provider".
        binding1.layoutPostedBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("providerId", data.getPostedby());
                bundle.putString("cat_name", "Provider");
                gotoActivity(PreviewListActivity.class, bundle, false);
            }
        });

        binding1.layoutContent.setVisibility(View.VISIBLE);


        binding1.tvMessage.setText(data.getMessage());
        binding1.tvDate.setText(DateTimeHelper.convertFormat(data.getCreated_date(), "yyyy-MM-dd HH:mm:ss", "dd MMMM, yyyy"));
        binding1.tvAmount.setText(getActivity().getResources().getString(R.string.RupeeSymbol) + data.getEarn_amount());

        // The card fully uncovers once 95% has been scratched, which is when onScratchComplete is
        // expected.
        binding1.scratchCard.setRevealFullAtPercent(95);
        binding1.scratchCard.setScratchListener(new ScratchListener() {
            @Override
            public void onScratchComplete() {
                AppLog.e("TAG", "onScratchComplete: ");
                // The guard limits the view request to one per dialog, even if completion is
                // reported more than once.
                if (scratchState == 0) {
                    scratchState = 1;
                    viewTreasure(data);
                }
            }

            @Override
            public void onScratchStarted() {

            }

            @Override
            public void onScratchProgress(ScratchCardLayout scratchCardLayout, int percentage) {

            }
        });

        // Dismissing with back also reloads the list, so a reveal reported in this dialog shows up
        // as revealed on the card and in the total.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    fetchTreasureList();
                }
                return true; // return true so default action doesn't happen
            }
        });
    }

    /**
     * The result arrives in onTreasureListLoaded. When offline, the screen keeps whatever it
     * showed before.
     */
    private void fetchTreasureList() {
        if (!isOnline()) {
            return;
        }
        presenter.getTreasureList(appPreference.getString("USER_ID"));
    }

    /**
     * Sends the treasure id and the stored user ID. The reply reaches onTreasureViewed, which
     * ignores it, so the list changes only on the reload done by the back key.
     */
    private void viewTreasure(TreasureListModel.TreasureListData data) {
        if (!isOnline()) {
            return;
        }
        ViewTreasureModel.ViewTreasureReq viewTreasureReq = new ViewTreasureModel.ViewTreasureReq();
        viewTreasureReq.setTreasure_id(data.getTreasure_id());
        viewTreasureReq.setUser_id(appPreference.getString("USER_ID"));
        AppLog.e("TAG", "viewTreasureReq: "+viewTreasureReq );
        presenter.viewTreasure(viewTreasureReq);
    }

    /**
     * Opens the scratch dialog for the tapped card, whether it is pending or already revealed.
     */
    @Override
    public void onTreasureSelected(TreasureListModel.TreasureListData data) {
        showScratchDialog(data);
    }

    /**
     * Opens the same provider preview as the dialog's posted-by area, keyed by the poster's id.
     */
    @Override
    public void onProviderClicked(TreasureListModel.TreasureListData data) {
        Bundle bundle = new Bundle();
        bundle.putString("providerId", data.getPostedby());
        bundle.putString("cat_name", "Provider");
        gotoActivity(PreviewListActivity.class, bundle, false);
    }

    /**
     * Errors are ignored, so a failed request leaves the screen unchanged with no message.
     */
    @Override
    public void onError(BaseRes res) {

    }

    @Override
    public void onMobileNumberUpdated(String message) {

    }

    @Override
    public void onOtpSent(User.OTPRes res) {

    }

    @Override
    public void onOtpVerified(User.OTPRes res) {

    }

    @Override
    public void onOtpResent(User.OTPRes res) {

    }

    @Override
    public void onProfileUpdated(ProfileUpdateRes res) {

    }

    @Override
    public void onDutyStatusUpdated(UpdateDutyStatusRes res) {

    }

    @Override
    public void onProfileDetailLoaded(ProfileDetailRes res) {

    }

    @Override
    public void onOrderCreated(CreateOrderRes res) {

    }

    @Override
    public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes res) {

    }

    @Override
    public void onPayoutCompleted(String message) {

    }

    /**
     * Acts only when the status flag is true. A null or empty list leaves the adapter's earlier
     * items in place. A null total leaves the old text. The broadcast value is compared ignoring
     * case, and any value other than "on" or "off" leaves the switch as it is.
     */
    @Override
    public void onTreasureListLoaded(TreasureListModel.TreasureListRes res) {
        if (res.isStatus()) {
            if (res.getTreasureListData() != null && res.getTreasureListData().size() > 0) {
                adapter.setTreasures(res.getTreasureListData());
            }
            if (res.getTotal_amount() != null) {
                binding.tvTotalAmount.setText(getActivity().getString(R.string.RupeeSymbol) + res.getTotal_amount());
            }
            if (res.getBroadcast_receiver() != null) {
                if (res.getBroadcast_receiver().equalsIgnoreCase("on")) {
                    binding.switchBroadcast.setChecked(true);
                } else if (res.getBroadcast_receiver().equalsIgnoreCase("off")) {
                    binding.switchBroadcast.setChecked(false);
                }

            }
        }
    }



    /**
     * The reply is ignored; the refresh happens through the back key in the dialog.
     */
    @Override
    public void onTreasureViewed(String msg) {
    }

    @Override
    public void onLocationUpdated(String message) {

    }

    @Override
    public void onStatusUpdated(BaseRes res) {

    }

    @Override
    public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes broadcastList) {

    }

    @Override
    public void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes broadcastPlanRes) {

    }

    @Override
    public void onBroadcastCreated(String message) {

    }

    /**
     * Shows the server's message as a toast; the switch state is not changed here and is only
     * synced from the next list reply.
     */
    @Override
    public void onBroadcastAlertCreated(String message) {
        showToast(message);
    }

    @Override
    public void onBroadcastUpdated(String message) {

    }

    @Override
    public void onCategorySubscribed(AddCategorySubscriptionRes addCategorySubscriptionRes) {

    }

    /**
     * Empty like the other unhandled ProfileView callbacks, so this reply has no effect on the
     * screen.
     */
    @Override
    public void onSuccessResponse(String msg) {

    }
}
