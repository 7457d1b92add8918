/*
 * Activity that shows one provider's details, passed in as JSON in the intent. It lets the user
 * follow or unfollow that provider, move on to a service-posting screen, and pay the provider
 * directly through Razorpay. onCreate reads the extras, fills the views, wires the buttons and
 * asks PreviewListPresenter for the provider preview and the follow state. The presenter answers
 * through the PreviewListView callbacks, which set the shared fields categoryDelivery, pincodes
 * and isFollower. A payment runs in order: the amount dialog, then createOrder, then
 * onOrderCreated opening checkout, then onPaymentSuccess calling payForProvider, with the rupee
 * value kept in amount between those steps.
 */
package com.gallarex.ui.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.provider.PreviewListReq;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.models.provider.ProviderPaymentReq;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.post_service.Service;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class provider_detail extends BaseActivity implements PreviewListView, PaymentResultListener {

    /**
     * Parsed from the intent's JSON in onCreate and read by toggleFollow, the click handlers and
     * onPaymentSuccess, so it must be set before any of them run.
     */
    ProviderListRes.Provider provider;
    String TAG = "PROVIDER_DETAIL";
    PreviewListPresenter presenter;
    /**
     * Follow state shown by followerIcon. Only onCreate and the preview callbacks change it, and
     * toggleFollow uses it to choose which presenter call to make.
     */
    boolean isFollower;
    ImageView followerIcon, payDirectIcon;
    String categoryText = "";
    String filterText = "";
    String categoryLabel = "";
    /**
     * Category and subcategory ids from the intent. Both stay -1 when the extras lack them, and in
     * that case category is sent to the preview search as the string "-1".
     */
    int category = -1;
    int subcategory = -1;
    /**
     * Set from the preview list reply and forwarded with pincodes to the Service screen. Until
     * that reply arrives they are false and null.
     */
    boolean categoryDelivery = false;
    ArrayList<String> pincodes;
    Button postButton;
    /**
     * Whole rupee value typed in the amount dialog, kept after order creation so checkout and the
     * payment report can both reuse it.
     */
    int amount = 0;

    /**
     * When isFollower is true it calls updateProviderStatus, otherwise fetchProviderDetails. Both
     * calls use the stored user phone, the provider's phone and the stored server url. The icon
     * and flag are not changed here, only in the callbacks.
     */
    private void toggleFollow() {
        if (isFollower) {
            presenter.updateProviderStatus(appPreference.getString("Phone"),
                    provider.getProviderPhone(), appPreference.getString("javaserverurl"));
        } else {
            presenter.fetchProviderDetails(appPreference.getString("Phone"),
                    provider.getProviderPhone(), appPreference.getString("javaserverurl"));
        }
    }

    /**
     * Asks the presenter for the current follow state, using the same phone pair and server url as
     * toggleFollow.
     */
    private void checkFollowerStatus() {
        presenter.fetchPreviewDetails(appPreference.getString("Phone"),
                provider.getProviderPhone(), appPreference.getString("javaserverurl"));
    }

    /**
     * Modal dialog with a title and message that closes only through its button, because
     * cancelling by back press or outside touch is turned off.
     */
    private void showResultDialog(String result, String msg) {
        final Dialog statusDialog = new Dialog(this);
        statusDialog.requestWindowFeature(1);
        statusDialog.setContentView(R.layout.dialog_success);
        statusDialog.setCancelable(false);
        ((TextView) statusDialog.findViewById(R.id.tv_msg)).setText(msg);
        ((TextView) statusDialog.findViewById(R.id.tv_title)).setText(result);
        statusDialog.findViewById(R.id.btnSubscribeNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }
        });
        statusDialog.show();
    }


    /**
     * Marks the user as following: the flag becomes true and the icon is tinted opaque blue (0, 0,
     * 255).
     */
    @Override
    public void onPreviewSaved(String json) {
        Log.e(TAG, "addedAsFollower: " + json);
        isFollower = true;
        followerIcon.setColorFilter(Color.argb(255, 0, 0, 255));
    }

    /**
     * An empty order id is treated as failure, and only the reply's message is shown. Otherwise
     * checkout opens with the stored rupee amount, the returned order id and the Razorpay key from
     * the same reply.
     */
    @Override
    public void onOrderCreated(CreateOrderRes orderResponse) {
        if (!orderResponse.getOrderId().equalsIgnoreCase("")) {
            startRazorpayCheckout(amount, orderResponse.getOrderId(), orderResponse.getRazorkey());
        } else {
            Toast.makeText(provider_detail.this, orderResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Delivery is read only from the first preview item, case-insensitively: "TRUE" gives true,
     * while any other value, or an empty or null list, gives false. Pincodes are stored as given,
     * possibly null, for the Post button bundle.
     */
    @Override
    public void onPreviewListLoaded(PreviewListRes previewListRes) {
        AppLog.e("PreviewList: ", previewListRes.toString());
        if (previewListRes.getListPreview() != null && previewListRes.getListPreview().size() > 0) {
            if (previewListRes.getListPreview().get(0).getDelivery().equalsIgnoreCase("true")) {
                categoryDelivery = true;
            } else {
                categoryDelivery = false;
            }
        } else {
            categoryDelivery = false;
        }
        pincodes = previewListRes.getPincodes();
    }

    /**
     * Marks the user as not following: the flag becomes false and the icon is tinted dark grey
     * (50, 50, 50).
     */
    @Override
    public void onPreviewSubmitted(String json) {
        Log.e(TAG, "removedAsFollower: " + json);
        isFollower = false;
        followerIcon.setColorFilter(Color.argb(255, 50, 50, 50));
    }

    /**
     * Builds the preview search with user fixed at 1 and the provider id, category id and
     * coordinates as strings, then passes it to fetchPreviewSearch.
     */
    public void fetchProviderPreview(String provider_id, String category_id, String lat, String lng) {
        Log.e(TAG, "getProviderListByBroadcast : providerId->" + provider_id);
        PreviewListReq req = new PreviewListReq();
        req.setUser(1);
        req.setLat(lat);
        req.setLng(lng);
        req.setProvider_ID(provider_id);
        req.setCategory_ID(category_id);
        presenter.fetchPreviewSearch(req);
    }

    /**
     * The dialog stays open on bad input and closes only after an order request is sent or when
     * the close text is tapped.
     */
    public void showEnterAmountDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_enter_amount);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        final EditText amount = dialog.findViewById(R.id.et_amount);
        dialog.findViewById(R.id.btn_paynow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text shows the prompt. Text that is not a whole number, such as "12.5" or
                // a value past Integer.MAX_VALUE, makes parseInt throw and shows the same prompt.
                if (!amount.getText().toString().equalsIgnoreCase("")) {
                    // Reset first so that a failed parse leaves 0 rather than the previous amount.
                    provider_detail.this.amount = 0;

                    try {
                        provider_detail.this.amount = Integer.parseInt(amount.getText().toString());
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.lbl_please_enter_amount));
                        return;
                    }

                    CreateOrderReq req = new CreateOrderReq();
                    // The order amount is sent in paise: 250 rupees becomes 25000.
                    req.setAmount(provider_detail.this.amount * 100);
                    req.setUserID(appPreference.getString("USER_ID"));
                    presenter.createOrder(req);
                    dialog.dismiss();
                } else {
                    showToast(getResources().getString(R.string.lbl_please_enter_amount));
                }
            }
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only the reply "true", in any letter case, means following. Anything else clears the flag
     * and greys the icon.
     */
    @Override
    public void onPreviewUpdated(String json) {
        Log.e(TAG, "CheckFollowerResposne: " + json);
        if (json.equalsIgnoreCase("true")) {
            followerIcon.setColorFilter(Color.argb(255, 0, 0, 255));
            isFollower = true;
        } else {
            followerIcon.setColorFilter(Color.argb(255, 50, 50, 50));
            isFollower = false;
        }
    }

    /**
     * amt is in rupees and is scaled here as a float: 250 becomes 25000.0, sent as the string
     * "25000.0". The stored email and phone prefill the form, and the outcome arrives through
     * onPaymentSuccess or onPaymentError.
     */
    public void startRazorpayCheckout(float amt, String transID, String key) {
        final Checkout co = new Checkout();
        co.setKeyID(key);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            options.put("description", "Provider Payment");
            options.put("currency", "INR");
            options.put("order_id", transID);

            JSONObject prefill = new JSONObject();
            String email = appPreference.getString("Email");
            prefill.put("email", appPreference.getString("Email"));
            prefill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", prefill);

            float t = 100 * amt;
            String amt_str = t + "";

            // A failure while adding the amount or opening checkout shows a toast. A failure while
            // building the earlier options is only logged by the outer catch.
            try {
                options.put("amount", amt_str);
                co.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error in starting Razorpay Checkout : " + e.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_detail);
        setToolbarTitle("Provider Details");

        presenter = new PreviewListPresenter(this);

        // The provider JSON extra is parsed first because the preview request below and the rest
        // of onCreate read provider.
        if (getIntent() != null) {
            String obj = getIntent().getExtras().getString("provider");
            provider = new Gson().fromJson(obj, ProviderListRes.Provider.class);
            categoryText = getIntent().getExtras().getString("categorytext");
            filterText = getIntent().getExtras().getString("filtertext");
            subcategory = getIntent().getExtras().getInt("subcategory", subcategory);
            category = getIntent().getExtras().getInt("category", category);
            categoryLabel = getIntent().getExtras().getString("category_text");
            fetchProviderPreview(String.valueOf(provider.getProviderId()), String.valueOf(category), provider.getLat(), provider.getLng());
        }

        isFollower = false;

        ((TextView) findViewById(R.id.tv_providername)).setText(provider.getProviderName());
        ((TextView) findViewById(R.id.tv_provideraddress)).setText(provider.getProviderAddress());
        if (provider.getAboutBusiness() != null && !provider.getAboutBusiness().equalsIgnoreCase("")) {
            ((TextView) findViewById(R.id.tv_aboutbusiness)).setText(provider.getAboutBusiness());
        }
        // The rating row shows "average ( count )", so 4.5 and 12 give "4.5 ( 12 )". The row is
        // hidden when either value is null or zero.
        if (provider.getNoOfReview() != null && provider.getAverageRating() != null) {
            if (provider.getNoOfReview() != 0 && provider.getAverageRating() != 0.0f) {
                ((TextView) findViewById(R.id.tv_rating)).setText(provider.getAverageRating() + " ( " + provider.getNoOfReview() + " )");
            } else {
                findViewById(R.id.ll_ratings).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.ll_ratings).setVisibility(View.GONE);
        }


        // categoryLabel comes from the "category_text" extra, which is separate from
        // "categorytext". An empty label hides its row.
        if (categoryLabel.equalsIgnoreCase("")) {
            findViewById(R.id.ll_categorytext).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_categorytext).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_categorytext)).setText(categoryLabel);
        }

        followerIcon = (ImageView) findViewById(R.id.iv_follower);
        followerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });

        postButton = (Button) findViewById(R.id.btnPost);
        // Delivery and pincodes carry whatever the preview reply has set by the time of the tap,
        // and their defaults if it has not arrived.
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("selected_category", categoryText);
                bundle.putString("selected_filter", filterText);
                bundle.putInt("subcategory", subcategory);
                bundle.putBoolean("category_delivery", categoryDelivery);
                bundle.putInt("providerid", provider.getProviderId());
                bundle.putStringArrayList("pincodes", pincodes);
                bundle.putString("provider_lat", provider.getLat());
                bundle.putString("provider_lng", provider.getLng());
                openActivity(Service.class, bundle, false);
            }
        });

        payDirectIcon = findViewById(R.id.iv_paydirect);
        payDirectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEnterAmountDialog();
            }
        });

        // Posting is hidden when no API key is stored.
        if (appPreference.getApiKey().equalsIgnoreCase("")) {
            postButton.setVisibility(View.GONE);
        }

        // The direct pay icon is made visible only when the provider's UPI flag is "true" in any
        // letter case.
        if (provider.getUPI().equalsIgnoreCase("true")) {
            payDirectIcon.setVisibility(View.VISIBLE);
        }

        // Called last, after followerIcon is bound, because the follow-state callbacks tint that
        // icon.
        checkFollowerStatus();
    }

    @Override
    public void onJsonLoaded(JsonObject jsonObject) {

    }

    @Override
    public void onMyAdsLoaded(MyAdListRes res) {

    }

    @Override
    public void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> result, String location, String keyword, String currentLocation) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAdLoaded(GetAdRes.MyAd ad, String gender) {

    }

    /**
     * Reports the payment with the Razorpay payment id, the provider id and the rupee amount, not
     * the paise value. A missing USER_ID falls back to customer 1.
     */
    @Override
    public void onPaymentSuccess(String s) {
        AppLog.e(TAG, "onPaymentSuccess()");
        AppLog.e(TAG, "razorpayPaymentID :: " + s);

        ProviderPaymentReq paymentReq = new ProviderPaymentReq();
        paymentReq.setCustomerID(Integer.parseInt(appPreference.getString("USER_ID", "1")));
        paymentReq.setProviderID(provider.getProviderId());
        paymentReq.setAmount(amount);
        paymentReq.setTransactionID(s);

        presenter.payForProvider(paymentReq);
    }

    /**
     * Shows any status reply as a Success or Failure dialog carrying the server's message.
     */
    @Override
    public void onStatusResponse(BaseRes res) {
        if (res.isStatus()) {
            showResultDialog("Success", res.getMsg());
        } else {
            showResultDialog("Failure", res.getMsg());
        }
    }

    /**
     * Logs the error code and response and shows the response as a toast. No request is sent to
     * the presenter.
     */
    @Override
    public void onPaymentError(int i, String s) {
        AppLog.e(TAG, "onPaymentError() code : " + i);
        AppLog.e(TAG, "onPaymentError() response : " + s);
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
