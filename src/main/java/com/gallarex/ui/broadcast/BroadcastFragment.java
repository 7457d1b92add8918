/*
 * Form for sending a new broadcast or editing an existing one, made of a message box, a plan list
 * from BroadcastPlanAdapter, and submit and cancel buttons. refreshData runs on every resume and
 * whenever the send tab is selected. It either copies the broadcast handed over in
 * Broadcast.broadcastData, when Broadcast.fromEdit is set, or clears the form, and then asks
 * ProfilePresenter for the plans. The adapter reports picks through onPlanSelected. Submit sends
 * an update when broadcastId is set and a new broadcast otherwise, and both results clear the form
 * and switch to the my-broadcasts tab once OK is pressed.
 */
package com.gallarex.ui.broadcast;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.SendBroadcastModel;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateBroadcastModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.profile.ProfilePresenter;
import com.gallarex.ui.profile.ProfileView;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class BroadcastFragment extends BaseFragment implements ProfileView, BroadcastPlanAdapter.PlanSelectionListener {

	@BindView(R.id.btnSubmit)
	Button btnSubmit;

	@BindView(R.id.btnCancel)
	Button btnCancel;

	@BindView(R.id.rvBroadcastPlan)
	RecyclerView rvBroadcastPlan;

	@BindView(R.id.edtMessage)
	EditText edtMessage;

	ProfilePresenter presenter;
	private View rootView;

	private BroadcastPlanAdapter adapter;
	/**
	 * An empty string means none: an empty planId blocks submit, and an empty broadcastId makes
	 * submit create rather than update.
	 */
	private String planId = "";
	private String broadcastId = "";

	private ArrayList<BroadcastPlanModel.BroadcastData> plans =
			new ArrayList<>();

	/**
	 * Send and update read the message and plan from the form at call time, and both skip the
	 * request when offline.
	 */
	private void sendBroadcast() {
		if(!isOnline()) return;
		SendBroadcastModel.SendBroadcastReq sendBroadcastReq =
				new SendBroadcastModel.SendBroadcastReq();
		sendBroadcastReq.setMessage(edtMessage.getText().toString());
		sendBroadcastReq.setPlan_id(planId);
		sendBroadcastReq.setUser_id(appPreference.getString("USER_ID"));
		presenter.sendBroadcast(sendBroadcastReq);
	}

	// Init All views
	private void initViews(View view) {
		ButterKnife.bind(this,view);
		presenter=new ProfilePresenter(this);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideKeyBoard(view);
				// The plan is checked first, then the message, and only then does broadcastId
				// choose update over create. The message is compared to "" untrimmed, so spaces
				// alone pass. Example: plan "5", message "Hi" and an empty broadcastId lead to
				// sendBroadcast.
				if(!TextUtils.isEmpty(planId)) {
					if(!edtMessage.getText().toString().equalsIgnoreCase("")) {
						if(!TextUtils.isEmpty(broadcastId)) {
							updateBroadcast();
						} else {
							sendBroadcast();
						}
					} else {
						Toast.makeText(getActivity(), "Please Enter Message First ",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getActivity(),
							"Select broadcast plan", Toast.LENGTH_SHORT).show();
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().onBackPressed();
			}
		});

		adapter = new BroadcastPlanAdapter(getContext(),this);
		rvBroadcastPlan.setAdapter(adapter);
		rvBroadcastPlan.setNestedScrollingEnabled(false);
	}

	private void updateBroadcast() {
		if(!isOnline()) return;
		UpdateBroadcastModel.UpdateBroadcastReq updateBroadcastReq =
				new UpdateBroadcastModel.UpdateBroadcastReq();
		updateBroadcastReq.setBroadcast_id(broadcastId);
		updateBroadcastReq.setMessage(edtMessage.getText().toString());
		updateBroadcastReq.setPlan_id(planId);
		updateBroadcastReq.setUser_id(appPreference.getString("USER_ID"));
		presenter.updateBroadcast(updateBroadcastReq);
		AppLog.e("WalletFragment","updateBroadcastReq: "+updateBroadcastReq);
	}

	/**
	 * Clears only the message, leaving planId and broadcastId as they were, unlike the create and
	 * update handlers.
	 */
	@Override
	public void onSuccessResponse(String msg) {
		AppDialog.showOKDialog(getActivity(), msg, new AppDialog.AppDialogListener() {
			@Override
			public void onOkClick(DialogInterface dialog) {

			}
		});
		edtMessage.setText("");
	}

	@Override
	public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes res) {

	}

	/**
	 * Only a plan reported as selected sets planId; a deselection leaves the previous id in place.
	 */
	@Override
	public void onPlanSelected(BroadcastPlanModel.BroadcastData broadcast) {
		if(broadcast.isSelected())
			planId = broadcast.getPk_plan_id();
	}

	@Override
	public void onBroadcastPlansLoaded(
			BroadcastPlanModel.BroadcastRes res) {
		// A false status, or a null or empty plan list, leaves the adapter's plans unchanged.
		if(res.isStatus()) {
			plans = new ArrayList<>();
			if (res.getBroadcastData() != null && res.getBroadcastData().size() > 0) {
				plans = res.getBroadcastData();
				if (!TextUtils.isEmpty(planId)) {
					for (int i = 0; i < plans.size(); i++) {
						// Rebuilds the matching plan as a copy with selected set to true so the
						// adapter draws it as chosen. The if has no braces, so the log line below
						// runs for every plan.
						if (planId.equals(plans.get(i).getPk_plan_id()))
							plans.set(i, new BroadcastPlanModel.BroadcastData(
									plans.get(i).getPk_plan_id(),
									plans.get(i).getUser_limit(),
									plans.get(i).getPrice_per_user(),
									true,
									plans.get(i).getText(),
									plans.get(i).getType()
							));
						AppLog.e("WalletFragment","setBroadcastPlanRes: "+plans.get(i).isSelected());
					}
				}
				adapter.setPlans(plans);
			}
		}
	}

	/**
	 * Clears the form at once but switches to the my-broadcasts tab only when the dialog's OK is
	 * pressed, and planId is cleared again at that point.
	 */
	@Override
	public void onBroadcastCreated(String msg) {
		AppDialog.showOKDialog(getActivity(), msg, new AppDialog.AppDialogListener() {
			@Override
			public void onOkClick(DialogInterface dialog) {
				Broadcast.selectMyBroadcastTab();
				planId = "";
			}
		});
		edtMessage.setText("");
		planId = "";
		broadcastId = "";
		edtMessage.setText("");
	}

	/**
	 * Unlike create, this also clears the adapter's selection, so no plan stays highlighted for
	 * the next broadcast.
	 */
	@Override
	public void onBroadcastUpdated(String msg) {
		AppDialog.showOKDialog(getActivity(), msg, new AppDialog.AppDialogListener() {
			@Override
			public void onOkClick(DialogInterface dialog) {
				Broadcast.selectMyBroadcastTab();
			}
		});
		adapter.clearSelection();
		edtMessage.setText("");
		planId = "";
		broadcastId = "";
	}

	public BroadcastFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView=inflater.inflate(R.layout.fragment_broadcast, container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Exceptions from refreshData are caught and printed, so a failure there does not end the
	 * resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			refreshData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshData() {
		if(!isOnline()) return;
		AppLog.e("WalletFragment","fromEdit: "+ Broadcast.fromEdit);
		// The edit hand-off is used once: fromEdit is reset only when broadcastData is non-null,
		// and with null data the form keeps its current contents.
		if(Broadcast.fromEdit) {
			AppLog.e("WalletFragment","broadCastData: "+ Broadcast.broadcastData);
			if(Broadcast.broadcastData!=null) {
				edtMessage.setText(Broadcast.broadcastData.getMessage());
				planId = Broadcast.broadcastData.getPlanId();
				broadcastId=Broadcast.broadcastData.getBroadcast_id();
				Broadcast.fromEdit = false;
			}
		} else {
			edtMessage.setText("");
			planId = "";
			broadcastId = "";
		}
		// Plans are requested after planId is set, because onBroadcastPlansLoaded marks the plan
		// whose id matches it.
		presenter.fetchBroadcastPlans(appPreference.getString("USER_ID"));
	}

	/**
	 * The remaining ProfileView callbacks are not used by this screen and do nothing.
	 */
	@Override
	public void onLocationUpdated(String msg) {

	}

	@Override
	public void onTreasureViewed(String msg) {

	}

	@Override
	public void onProfileDetailLoaded(ProfileDetailRes res) {

	}

	@Override
	public void onProfileUpdated(ProfileUpdateRes res) {

	}

	@Override
	public void onDutyStatusUpdated(UpdateDutyStatusRes res) {

	}

	@Override
	public void onError(BaseRes res) {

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
	public void onMobileNumberUpdated(String msg) {

	}

	@Override
	public void onTreasureListLoaded(
			TreasureListModel.TreasureListRes res) {

	}

	@Override
	public void onStatusUpdated(BaseRes res) {

	}

	@Override
	public void onBroadcastAlertCreated(String msg) {

	}

	@Override
	public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes res) {

	}

	@Override
	public void onCategorySubscribed(AddCategorySubscriptionRes res) { }

	@Override
	public void onOrderCreated(CreateOrderRes res) {
		//Do Nothing
	}

	@Override
	public void onPayoutCompleted(String msg) {
		//Do Nothing
	}
}
