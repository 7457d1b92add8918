/*
 * Lists the current user's broadcasts and lets the user edit or pay for them. On each resume it
 * asks ProfilePresenter for the list by the stored user id, and the presenter answers through the
 * ProfileView callbacks; only the list, order, broadcast and payout callbacks do anything. Paying
 * runs in steps: onPayRequested stores the amount and broadcast id in fields, createOrder asks the
 * server for an order, onOrderCreated opens Razorpay Checkout with the returned order id and key,
 * requestPayout reports the transaction using the same stored fields, and onPayoutCompleted
 * reloads the list.
 */
package com.gallarex.ui.broadcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.razorpay.Checkout;
import com.gallarex.R;
import com.gallarex.binding.BroadcastListBaseBinding;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPayoutModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.profile.ProfilePresenter;
import com.gallarex.ui.profile.ProfileView;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

public class MyBroadcastFragment extends BaseFragment implements ProfileView,BroadcastListAdapter.BroadcastActionListener {

    BroadcastListBaseBinding binding;
    private BroadcastListAdapter adapter;
    /**
     * Rupee amount of the broadcast being paid for. onPayRequested sets it and createOrder and
     * requestPayout read it later, so a new pay tap in between replaces it.
     */
    private float amount;
    /**
     * Broadcast being paid for, sent with the payout request.
     */
    private String broadcastId;
    ProfilePresenter profilePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.fragment_my_broadcast, container, false);

        setupRecycler();

        return binding.getRoot();
    }

    private void setupRecycler() {
        // The presenter takes this fragment as its view, so every response arrives in the
        // callbacks below; a new presenter is made each time the view is created.
        profilePresenter = new ProfilePresenter(this);
        adapter = new BroadcastListAdapter(this);

        binding.broadcastList.setAdapter(adapter);
        binding.broadcastList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

      // Reloading on every resume refreshes the rows after returning from editing or from
      // checkout; any exception is only printed.
      try {
          reloadBroadcasts();
      }catch (Exception e){
        e.printStackTrace();
      }
    }

    public void reloadBroadcasts() {
        // When offline nothing is requested and the adapter keeps its current rows.
        if (!isOnline())
            return;
        profilePresenter.loadBroadcastList(appPreference.getString("USER_ID"));
    }
    @Override
    public void onEditRequested(BroadcastListModel.BroadcastData item) {
        // The item and the edit flag go into static fields on Broadcast before the tab switch, so
        // they are already set when selectBroadcastTab runs.
        Broadcast.broadcastData = item;
        Broadcast.fromEdit = true;
        Broadcast.selectBroadcastTab();
    }

    /**
     * Callbacks with empty bodies leave those responses unhandled on this screen.
     */
    @Override
    public void onProfileDetailLoaded(ProfileDetailRes data) {

    }

    @Override
    public void onOrderCreated(CreateOrderRes data) {

        AppLog.e("TAG", "orderCreated: " + data);
        // An empty order id means no order was made, so the server's message is shown instead of
        // opening checkout.
        if (!data.getOrderId().equalsIgnoreCase("")) {
            openRazorpayCheckout(amount, data.getOrderId(), data.getRazorkey());
        } else {
            Toast.makeText(getContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTreasureListLoaded(TreasureListModel.TreasureListRes data) {

    }

    @Override
    public void onProfileUpdated(ProfileUpdateRes data) {

    }

    @Override
    public void onDutyStatusUpdated(UpdateDutyStatusRes data) {

    }

    @Override
    public void onCategorySubscribed(AddCategorySubscriptionRes data) {

    }

    @Override
    public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes data) {

        // A failed response leaves the adapter as it was, so old rows stay on screen.
        if (data.isStatus()) {
            if (data.getBroadcastData() != null) {
                adapter.setItems(data.getBroadcastData());
            }
        }
    }

    @Override
    public void onSuccessResponse(String msg) {

    }

    @Override
    public void onOtpSent(User.OTPRes res) {

    }

    @Override
    public void onMobileNumberUpdated(String res) {

    }

    @Override
    public void onOtpVerified(User.OTPRes res) {

    }

    @Override
    public void onLocationUpdated(String data) {

    }

    @Override
    public void onStatusUpdated(BaseRes data) {

    }

    @Override
    public void onTreasureViewed(String data) {

    }

    /**
     * Errors reported by the presenter produce no message here.
     */
    @Override
    public void onError(BaseRes errorBody) {

    }

    @Override
    public void onOtpResent(User.OTPRes data) {

    }

    @Override
    public void onBroadcastCreated(String data) {
        showToast(data);
    }

    @Override
    public void onBroadcastAlertCreated(String data) {

    }

    @Override
    public void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes data) {

    }

    @Override
    public void onBroadcastUpdated(String data) {
        showToast(data);
    }

    @Override
    public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes data) {

    }

    @Override
    public void onPayRequested(BroadcastListModel.BroadcastData item) {
        // For example, a total_price of 150.5 is stored as 150.5 rupees.
        amount = Float.parseFloat(item.getTotal_price());
        broadcastId = item.getBroadcast_id();
        createOrder();
    }

    private void createOrder() {
        if (!isOnline())
            return;

        CreateOrderReq createOrderReq = new CreateOrderReq();
        // Rupees to whole paise, rounded; for example, 150.5 becomes 15050.
        createOrderReq.setAmount(Math.round(amount * 100));
        createOrderReq.setUserID(appPreference.getString("USER_ID"));

        // The reply comes back in onOrderCreated.
        profilePresenter.createOrder(createOrderReq);
    }

    private void openRazorpayCheckout(float amt, String orderID, String razorKey) {
        final Checkout co = new Checkout();
        co.setKeyID(razorKey); // Set Razorpay API key
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            options.put("description", "Broadcast Payment");
            options.put("currency", "INR"); // Currency
            options.put("order_id", orderID);
            appPreference.getString("Email");
            JSONObject prefill = new JSONObject();
            prefill.put("email", appPreference.getString("Email"));
            prefill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", prefill);

            // This local hides the field. Unlike createOrder it is not rounded, so 150.5 becomes
            // 15050.0 and is sent as the text 15050.0.
            float amount = amt * 100; // Convert to paise

            try {
                String amountText = "" + amount;
                AppLog.e("TAG", "startRazorPayment: amt:" + amountText);
                options.put("amount", amountText);
                co.open(getActivity(), options);
            } catch (Exception e) {
                // Any failure while adding the amount or opening checkout shows this toast.
                Toast.makeText(getActivity(), "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e11) {
            AppLog.e("TAG", "Error in starting Razorpay Checkout : " + e11.toString());
        }
    }

    /**
     * Sends the stored broadcast id and rupee amount with the given transaction id. It must follow
     * onPayRequested on this same instance, since both values come from fields that onPayRequested
     * sets.
     */
    public void requestPayout(String orderID) {
        if (!isOnline())
            return;

        BroadcastPayoutModel.BroadcastPayoutReq broadcastPayoutReq = new BroadcastPayoutModel.BroadcastPayoutReq();
        broadcastPayoutReq.setUser_id(appPreference.getString("USER_ID"));
        broadcastPayoutReq.setBroadcast_id(broadcastId);
        // Unlike the order amount, this stays in rupees, for example the text 150.5.
        broadcastPayoutReq.setBroadcast_amount(String.valueOf(amount));
        broadcastPayoutReq.setTransaction_id(orderID);
        broadcastPayoutReq.setPayment_type("razorpay");

        AppLog.e("TAG", "payoutReq: " + broadcastPayoutReq);
        profilePresenter.requestBroadcastPayout(broadcastPayoutReq);
    }

    @Override
    public void onPayoutCompleted(String data) {
        // Reloading after the payout fetches the broadcast's new status.
        showToast(data);
        try {
            reloadBroadcasts();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
