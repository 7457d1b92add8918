/*
 * Lets a provider see their subscription state and pay for a subscription through Razorpay
 * Checkout. init binds the views and creates a WalletPresenter and a HomePresenter. It then asks
 * for the current status directly with Retrofit and loads the plan list into a two-column grid.
 * There are two payment paths that share state. Subscribe Now orders the charge from the status
 * response through HomePresenter, while renewing a grid plan orders that plan's amount through
 * WalletPresenter. Whether selectedSubscription is null decides which path onOrderCreated and
 * onPaymentSuccess follow: after payment the charge path calls subscribeUser, and the plan path
 * calls subscribe with the details kept in pendingBundle.
 */
package com.gallarex.ui.provider_ui.provider_home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.api.ApiManager;
import com.gallarex.api.RetrofitServiceFactory;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.GetSubscriptionRes;
import com.gallarex.models.GetSubscriptionStatus;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.providerRequest.SubscribeUserReq;
import com.gallarex.models.wallet.SubscribeReq;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletReq;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.home.HomePresenter;
import com.gallarex.ui.home.HomeView;
import com.gallarex.ui.wallet.SubscriptionAdapter;
import com.gallarex.ui.wallet.WalletPresenter;
import com.gallarex.ui.wallet.WalletView;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payments extends BaseActivity implements  PaymentResultListener, WalletView, HomeView, SubscriptionAdapter.RenewListener{
    @BindView(R.id.btnSubscribeNow)
    Button btnSubscribeNow;
    @BindView(R.id.tv_subscription_status)
    TextView tv_subscription_status;
    @BindView(R.id.tv_last_recharge)
    TextView tvLastRecharge;
    @BindView(R.id.tv_categoryCharge)
    TextView tvCategoryCharge;
    @BindView(R.id.tv_subscription_expiration)
    TextView tv_subscription_expiration;
    @BindView(R.id.rvSubscriptionPlans)
    RecyclerView rvSubscriptionPlans;

     /**
      * Tag for AppLog entries from this screen.
      */
     String logTag6 = "Payments";
    /**
     * Holds the plan's amount, description and id from startSubscriptionCheckout until
     * onPaymentSuccess adds the transaction id that submitSubscription reads.
     */
    Bundle pendingBundle;
    SubscriptionAdapter subscriptionAdapter;
    ArrayList<SubscriptionListRes.Subscription> subscriptions = new ArrayList<>();
     WalletPresenter walletPresenter;
     /**
      * Set by onRenewClick and cleared by the Subscribe Now click and by a successful
      * onWithdrawSuccess; while it is set, onOrderCreated and onPaymentSuccess take the plan path.
      */
     SubscriptionListRes.Subscription selectedSubscription;
     /**
      * Charge from the status response in whole rupees; orders send it times 100, so 199 becomes
      * 19900.
      */
     int selectedCharge;
     /**
      * Amount given to startRazorpayCheckout, kept so onPaymentSuccess can report it through
      * subscribeUser.
      */
     int pendingAmount;
     HomePresenter homePresenter;

    /* top api call for subscription get status*/
    private void loadSubscriptionStatus() {
        GetSubscriptionStatus subscriptionStatus = new GetSubscriptionStatus();
        subscriptionStatus.setUser_ID(appPreference.getString("USER_ID"));
        // Calls the service directly with an authorised client instead of going through a
        // presenter, so this screen handles the response itself.
        Call<GetSubscriptionRes> call = RetrofitServiceFactory.createService(new ApiManager().buildAuthClient()).getUserSubscription(subscriptionStatus);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        AppLog.e("URL data: ", "Data : " + subscriptionStatus.toString());

        call.enqueue(new Callback<GetSubscriptionRes>() {
            @Override
            public void onResponse(Call<GetSubscriptionRes> call, Response<GetSubscriptionRes> response) {
                // A 401 ends handling with no message and leaves the views unchanged.
                if (response.code() == 401) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // Subscribe Now gets its listener in both branches; whether it is
                        // enabled depends on getShowPayNow alone.
                        if (response.body().getIsSubscribed() == 1) {
                            tv_subscription_status.setText("ACTIVE");
                            // Dates arrive as yyyy-MM-dd HH:mm:ss and are shown in the shorter dd
                            // MMM, yy pattern.
                            tv_subscription_expiration.setText("Expires On " + DateTimeHelper.convertFormat(response.body().getEndDate(), "yyyy-MM-dd HH:mm:ss","dd MMM, yy"));
                            tvLastRecharge.setText("Last Recharge " +response.body().getAmount()+" Rs, On "+DateTimeHelper.convertFormat(response.body().getRechargeDate(), "yyyy-MM-dd HH:mm:ss","dd MMM, yy"));
                            tvCategoryCharge.setText(response.body().getSubscriptionText());

                        } else {
                            tv_subscription_status.setText("EXPIRED");
                            // Cleared so that, after a reload, an expiry line from an earlier
                            // active state does not remain.
                            tv_subscription_expiration.setText("");
                            tvLastRecharge.setText("Last Recharge " +response.body().getAmount()+" Rs, On "+DateTimeHelper.convertFormat(response.body().getRechargeDate(), "yyyy-MM-dd HH:mm:ss","dd MMM, yy"));
                            tvCategoryCharge.setText(response.body().getSubscriptionText());
                        }
                        btnSubscribeNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the charge from this response at click time; a later
                                // status load replaces this listener with one bound to its newer
                                // response.
                                selectedCharge = response.body().subscriptionCharge;
                                // A plan left from a renew that was not paid must not take
                                // this order down the plan flow.
                                selectedSubscription = null;
                                CreateOrderReq createOrderReq = new CreateOrderReq();
                                // Amounts go to the order in paise, so a charge of 199 is sent as
                                // 19900.
                                createOrderReq.setAmount(selectedCharge*100);
                                createOrderReq.setUserID(appPreference.getString("USER_ID"));
                                // When the order arrives in onOrderCreated, the null
                                // selectedSubscription sends it to startRazorpayCheckout with
                                // selectedCharge.
                                homePresenter.createOrder(createOrderReq);
                            }
                        });
                        // Any value of getShowPayNow other than 1 dims the button to 0.2 alpha and
                        // disables it.
                        if(response.body().getShowPayNow()==1)
                        {
                            btnSubscribeNow.setAlpha(1.0f);
                            btnSubscribeNow.setEnabled(true);
                        }
                        else {
                            btnSubscribeNow.setAlpha(0.2f);
                            btnSubscribeNow.setEnabled(false);
                        }
                    } else {
                        // A false status shows the server message; the empty-string prefix turns a
                        // null message into the text "null".
                        Toast.makeText(Payments.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Payments.this, "Server Error Occured , Please Try Again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetSubscriptionRes> call, Throwable t) {
            }
        });
    }

    private void setupRecyclerView() {
        // Plans are laid out two per row.
        rvSubscriptionPlans.setLayoutManager(new GridLayoutManager(this,2));
        // The adapter gets this activity as its RenewListener, so a tap on a plan comes back
        // through onRenewClick.
        subscriptionAdapter = new SubscriptionAdapter(this, subscriptions);
        rvSubscriptionPlans.setAdapter(subscriptionAdapter);
    }

    private void init() {
        // Binding comes first so that every view field used below is set.
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.title_payments));
        walletPresenter=new WalletPresenter(this);
        homePresenter=new HomePresenter(this);
        loadSubscriptionStatus();
        // This must run before loadSubscriptionPlans, so that subscriptionAdapter exists when
        // showSubscriptionPlans calls updateSubscriptions.
        setupRecyclerView();
        loadSubscriptionPlans();
    }

    private void loadSubscriptionPlans() {
        WalletReq walletReq=new WalletReq();
        walletReq.setUserID(appPreference.getString("USER_ID"));
        walletPresenter.loadSubscriptionPlans(walletReq);
    }

    private void showSuccessDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscription_success);
        // The dialog can't be cancelled, so its button is the only way out and the status reload
        // always runs.
        dialog.setCancelable(false);

        TextView textDue = dialog.findViewById(R.id.tv_duedate);
        Calendar dueDate = Calendar.getInstance();
        // The due date shown is today plus one calendar month on the device clock, not a date from
        // the server.
        dueDate.add(Calendar.MONTH, 1);
        // Month names follow the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd yyyy");
        String formattedDate = sdf.format(dueDate.getTime());
        textDue.setText(formattedDate);

        dialog.findViewById(R.id.btnSubscribeNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The status is reloaded so the screen shows the subscription that was just paid
                // for.
                loadSubscriptionStatus();
            }
        });

        dialog.show();
    }

    private void startRazorpayCheckout( int amount, String orderId, String key) {
        // Stored before checkout opens, because the success callback receives only the payment id.
        pendingAmount=amount;
        final Checkout co = new Checkout();
        co.setKeyID(key);
        try {
            System.currentTimeMillis();
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            options.put("description","Subscription Payment");
            options.put("currency", "INR");
            options.put("order_id", orderId);
            appPreference.getString("Email");
            JSONObject preFill = new JSONObject();
            preFill.put("email", appPreference.getString("Email")); // User's email address
            preFill.put("contact", appPreference.getString("Phone")); // User's phone number
            options.put("prefill", preFill);
            // The amount is converted to paise as a float, so 199 is sent as the string "19900.0".
            float f = amount*100.0F;
            try {
                options.put("amount", f + "");
                // The inner catch shows a toast if putting the amount or opening checkout fails;
                // the outer catch only logs.
                co.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            AppLog.e(logTag6, "Error in starting Razorpay Checkout : " + e.toString());
        }
    }


    @Override
    public void onRenewClick(int amount){
        CreateOrderReq createOrderReq = new CreateOrderReq();
        // amount is used as an index into subscriptions: 2 selects the third plan, and that plan's
        // getCalAmount times 100 becomes the order amount.
        createOrderReq.setAmount(subscriptions.get(amount).getCalAmount() * 100);
        createOrderReq.setUserID(appPreference.getString("USER_ID"));
        // Set before the order request so that onOrderCreated takes the plan path.
        selectedSubscription = subscriptions.get(amount);
        walletPresenter.createOrder(createOrderReq);
    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {
        if(selectedSubscription!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("keys_amount",selectedSubscription.getCalAmount());
            bundle.putString("keys_description",selectedSubscription.getCalText());
            bundle.putInt("keys_subscriptionid",selectedSubscription.getId());
            // An empty order id means no order came back, so the response message is shown and no
            // checkout opens.
            if (!createOrderRes.getOrderId().equalsIgnoreCase("")) {
                 startSubscriptionCheckout(bundle, createOrderRes.getOrderId(), createOrderRes.getRazorkey());
            } else {
                Toast.makeText(this, createOrderRes.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            if (!createOrderRes.getOrderId().equalsIgnoreCase("")) {
                 // Uses the charge stored by the Subscribe Now click.
                 startRazorpayCheckout( selectedCharge, createOrderRes.getOrderId(), createOrderRes.getRazorkey());
            } else {
                Toast.makeText(this, createOrderRes.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onWithdrawSuccess(BaseRes body) {
        // On success, reloads plans and status and clears the renew state, so the next order takes
        // the charge path unless a plan is picked again.
        if (body.isStatus()) {
            Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
            loadSubscriptionPlans();
            loadSubscriptionStatus();
            selectedSubscription=null;
            pendingBundle=null;
        } else {
            Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSubscriptionPlans(SubscriptionListRes subscriptionPlans) {
        // The field and the adapter are both filled from this response, so positions passed to
        // onRenewClick refer to these plans.
        subscriptions = subscriptionPlans.getSubs();
        subscriptionAdapter.updateSubscriptions(subscriptionPlans.getSubs());
    }

    @Override
    public void showBaseResponse(BaseRes body) {
        // A true status opens the success dialog; any other result leaves the screen unchanged.
        if ((body.isStatus()))  {
            showSuccessDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        init();
    }

    @Override
    public void onGenericResponse(BaseRes body) {
        // Not used
    }

    @Override
    public void showWallet(WalletRes wallet) {
        // Not used

    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        AppLog.e(logTag6, "onPaymentSuccess()");
        AppLog.e(logTag6, "razorpayPaymentID :: " + razorpayPaymentID);
        // pendingBundle is set only by startSubscriptionCheckout; when present, it gains the
        // payment id and type that submitSubscription reads.
        if (pendingBundle != null) {
            pendingBundle.putString("keys_transID", razorpayPaymentID);
            pendingBundle.putString("payment_type", "RAZORPAY");
         }
        // The plan path submits the stored bundle; otherwise subscribeUser reports the payment id
        // and pendingAmount as text, such as "199".
        if(selectedSubscription!=null) {
            submitSubscription(pendingBundle);
        }
        else {
            SubscribeUserReq subscribeUserReq=new SubscribeUserReq();
            subscribeUserReq.setTransactionId(razorpayPaymentID);
            subscribeUserReq.setUserId(appPreference.getString("USER_ID"));
            subscribeUserReq.setTransactionAmount(pendingAmount+"");
            homePresenter.subscribeUser(subscribeUserReq);
        }
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onError(String errorMessage) {
        // Not used
    }

    @Override
    public void showCategories(ArrayList<CategoryRes.CategoryData> categoryData, String wallet, String balance, String workingCategory, String completedJobs) {
        // Not used
    }

    @Override
    public void showPreferredTimes(ArrayList<CategoryRes.PreferredTime> preferredTimes) {
        // Not used
    }

    @Override
    public void showOffers(ArrayList<CategoryRes.Offers> offers) {
        // Not used
    }

    @Override
    public void showProfile(ProfileDetailRes profile) {
        // Not used
    }

    @Override
    public void showProviderDetail(ProviderDetailRes providerDetailRes) {
        // Not used
    }

    @Override
    public void showResult(BaseRes timesRes) {
        // Not used
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Logs the code and message, then shows the checkout's message unchanged.
        AppLog.e(logTag6, "onPaymentError() code : " + i);
        AppLog.e(logTag6, "onPaymentError() response : " + s);
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }
    public void startSubscriptionCheckout(Bundle bundle, String orderId, String key) {
        // Create a new instance of Razorpay checkout
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);
        pendingBundle = bundle; // kept for submitting the subscription after payment succeeds
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            // The description joins the plan text, user id and plan id as
            // Subscription_<text><userId>_<id>.
            options.put("description", "Subscription_"+bundle.getString("keys_description")+appPreference.getString("USER_ID")+"_"+bundle.getInt("keys_subscriptionid"));
            options.put("currency", "INR");
            options.put("order_id", orderId);
            appPreference.getString("Email");
            JSONObject preFill = new JSONObject();
            preFill.put("email", appPreference.getString("Email")); // User's email address
            preFill.put("contact", appPreference.getString("Phone")); // User's phone number
            options.put("prefill", preFill);

            try {
                // The plan amount is sent in paise as an integer string, so 499 becomes "49900".
                options.put("amount", bundle.getInt("keys_amount")*100 + "");
                checkout.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            AppLog.e(logTag6, "Error in starting Razorpay Checkout : " + e.toString());
        }
    }
    /**
     * Expects the bundle filled by startSubscriptionCheckout and completed by onPaymentSuccess.
     */
    public void submitSubscription(Bundle bundle) {

        SubscribeReq subscribeReq=new SubscribeReq();
        subscribeReq.setUserID(appPreference.getString("USER_ID"));
        // The int plan id and amount are sent as strings, and the transaction id comes from
        // keys_transID.
        subscribeReq.setSubscriptionID(bundle.getInt("keys_subscriptionid")+"");
        subscribeReq.setTransactionID(bundle.getString("keys_transID"));
        subscribeReq.setAmount(bundle.getInt("keys_amount") + "");
        walletPresenter.subscribe(subscribeReq);
    }
}
