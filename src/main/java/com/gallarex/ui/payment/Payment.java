/*
 * Runs one payment from price to result. onCreate reads the bid from the intent, shows the amounts
 * and asks the presenter for the coupon list. A coupon tap or the Apply button sends a code, and
 * an accepted code sets discount and appliedCode, which getPayableAmount then subtracts. Pay Now
 * asks for an order in paise, onOrderCreated opens the checkout with the returned order id and
 * key, and onPaymentSuccess sends payNow. Each step starts in the presenter callback of the step
 * before it, and only a successful payNow reply closes the screen with RESULT_OK.
 */
package com.gallarex.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.payment.payNow.PayNowReq;
import com.gallarex.models.payment.promocode.PromoCodeListReq;
import com.gallarex.models.payment.promocode.PromoCodeListRes;
import com.gallarex.models.payment.promocode.PromocodeReq;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pays for a hired bid. Extras: "data" (BidDetailRes), "fromNotification", "isdelivery" (the
 * delivery charge is part of the amount). Shows the coupons, applies a promo code, opens the
 * Razorpay checkout for the payable amount and records the payment with payNow; the caller then
 * gets RESULT_OK with requestId, providerId and fromNotification.
 */
public class Payment extends BaseActivity implements PromoCodeView, PromoCodeListAdapter.OnCouponSelectListener, PaymentResultListener {

    /**
     * Built in onCreate with this activity as its view; each request made below comes back through
     * one of the callbacks further down.
     */
    PromoCodePresenter presenter;
    /**
     * Read once from the "data" extra and never replaced; the shown amounts, the promo request and
     * the payNow record all take their figures from it.
     */
    BidDetailRes bidDetail;
    boolean fromNotification;
    /**
     * Picks between the bid's total and its bare price in getPayableAmount, and decides whether
     * the delivery charge is reported to payNow.
     */
    boolean isDelivery;

    TextView tvBidPrice;
    TextView tvDiscount;
    TextView tvPayable;
    EditText edtPromoCode;

    /**
     * The list the adapter holds; onPromoCodeListReceived refills it in place, so the adapter
     * keeps seeing the same object.
     */
    ArrayList<PromoCodeListRes.CouponCode> couponCodes = new ArrayList<>();
    PromoCodeListAdapter adapter;
    /**
     * The code whose discount is applied, empty while none is.
     */
    String appliedCode = "";
    /**
     * Discount of the last accepted code, 0 until one is accepted; a later accepted code replaces
     * it rather than adding to it.
     */
    float discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        setToolbarTitle(getResources().getString(R.string.title_payments));
        presenter = new PromoCodePresenter(this);
        bidDetail = (BidDetailRes) getIntent().getSerializableExtra("data");
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        isDelivery = getIntent().getBooleanExtra("isdelivery", false);

        tvBidPrice = findViewById(R.id.tvBidPrice);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvPayable = findViewById(R.id.tvPayable);
        edtPromoCode = findViewById(R.id.edtPromoCode);
        RecyclerView rvPromoCode = findViewById(R.id.rvPromoCode);
        adapter = new PromoCodeListAdapter(this, couponCodes);
        rvPromoCode.setLayoutManager(new LinearLayoutManager(this));
        rvPromoCode.setAdapter(adapter);

        findViewById(R.id.btnApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPromoCode(edtPromoCode.getText().toString().trim());
            }
        });
        findViewById(R.id.btnPayNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        // Drawn before the coupon list arrives and with discount still 0, so at first the payable
        // amount equals the base amount.
        showAmounts();
        if (isOnline()) {
            PromoCodeListReq promoCodeListReq = new PromoCodeListReq();
            promoCodeListReq.setUserId(appPreference.getString("USER_ID"));
            presenter.getPromoCodeList(promoCodeListReq);
        }
    }

    /**
     * The bid's total (bid plus delivery) for a delivery, else the bid price; the discount comes off.
     */
    private float getPayableAmount() {
        // Example: with isDelivery, a total of "550" and a price of "500", 550 is used; an empty
        // total falls back to the price.
        String amount = isDelivery && !TextUtils.isEmpty(bidDetail.getTotalAmount()) ? bidDetail.getTotalAmount() : bidDetail.getBidPrice();
        // The floor at 0 keeps a discount larger than the amount from giving a negative charge:
        // 550 less a 600 discount pays 0.
        return Math.max(0, Float.parseFloat(amount) - discount);
    }

    private void showAmounts() {
        tvBidPrice.setText(getString(R.string.currency) + " " + bidDetail.getBidPrice());
        // A float prints with a decimal, so a discount of 50 shows as 50.0.
        tvDiscount.setText(getString(R.string.currency) + " " + discount);
        tvPayable.setText(getString(R.string.currency) + " " + getPayableAmount());
    }

    private void applyPromoCode(String code) {
        if (TextUtils.isEmpty(code)) {
            edtPromoCode.setError(getString(R.string.lbl_require));
            return;
        }
        // Offline, the tap does nothing and no request is sent.
        if (!isOnline()) return;
        // onPromocodeApplied reads appliedCode back from this field, not from the request, so the
        // code is written here first; a coupon tapped in the list therefore replaces whatever was
        // typed.
        edtPromoCode.setText(code);
        PromocodeReq promocodeReq = new PromocodeReq();
        promocodeReq.setUserId(appPreference.getString("USER_ID"));
        // The server gets the bid price as the base for the discount, not the delivery total.
        promocodeReq.setBid_Price(bidDetail.getBidPrice());
        promocodeReq.setCoupon_Code(code);
        presenter.applyPromocode(promocodeReq);
    }

    private void createOrder() {
        if (!isOnline()) return;
        CreateOrderReq req = new CreateOrderReq();
        // In paise.
        req.setAmount(Math.round(getPayableAmount() * 100));
        req.setUserID(appPreference.getString("USER_ID"));
        presenter.createOrder(req);
    }

    @Override
    public void onCouponSelect(PromoCodeListRes.CouponCode couponCode) {
        applyPromoCode(couponCode.getCode());
    }

    @Override
    public void onPromoCodeListReceived(BaseRes baseRes) {
        PromoCodeListRes res = (PromoCodeListRes) baseRes;
        // Cleared even when the reply fails, so a failed refresh leaves an empty list rather than
        // old coupons.
        couponCodes.clear();
        if (res.isStatus() && res.getListProviders() != null) {
            couponCodes.addAll(res.getListProviders());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A refused code shows the server's message and leaves the earlier discount as it was.
     */
    @Override
    public void onPromocodeApplied(PromocodeRes promocodeRes) {
        if (promocodeRes.isStatus()) {
            appliedCode = edtPromoCode.getText().toString().trim();
            discount = promocodeRes.getCoupon_Code_Discount();
            showAmounts();
        }
        showToast(promocodeRes.getMsg());
    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {
        // The checkout cannot open without an order id, so a reply with status true but an empty
        // id is handled like a failure and shows its message.
        if (createOrderRes.isStatus() && !TextUtils.isEmpty(createOrderRes.getOrderId())) {
            startPayment(createOrderRes.getOrderId(), createOrderRes.getRazorkey());
        } else {
            showToast(createOrderRes.getMsg());
        }
    }

    private void startPayment(String orderId, String key) {
        // The key comes from the server with each order.
        Checkout co = new Checkout();
        co.setKeyID(key);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Job Payment");
            options.put("currency", "INR");
            options.put("order_id", orderId);
            // Recomputed from the current discount in paise; example: a payable 499.5 gives
            // "49950".
            options.put("amount", "" + Math.round(getPayableAmount() * 100));
            JSONObject prefill = new JSONObject();
            prefill.put("email", appPreference.getString("Email"));
            prefill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", prefill);
            co.open(this, options);
        } catch (Exception e) {
            AppLog.e("Payment", "Error in starting Razorpay Checkout : " + e.toString());
        }
    }

    /**
     * Razorpay's answer: the payment is recorded with the transaction id.
     */
    @Override
    public void onPaymentSuccess(String transactionId) {
        AppLog.e("Payment", "razorpayPaymentID :: " + transactionId);
        PayNowReq payNowReq = new PayNowReq();
        payNowReq.setUserID(appPreference.getString("USER_ID"));
        payNowReq.setPayment_Type("RAZORPAY");
        payNowReq.setBidPrice(bidDetail.getBidPrice());
        // Without delivery the charge is reported as 0, even when the bid has one.
        payNowReq.setDeliveryCharge(isDelivery ? bidDetail.getDeliveryCharge() : "0");
        // The same float figure the checkout charged, written as text, such as "500.0".
        payNowReq.setPayableAmount("" + getPayableAmount());
        payNowReq.setWalletAmount("0");
        payNowReq.setApplyCouponCode(appliedCode);
        // Sent as 0.0 with an empty code when no code was accepted.
        payNowReq.setCouponCodeDiscount("" + discount);
        payNowReq.setRequestID("" + bidDetail.getRequestID());
        payNowReq.setTransaction_ID(transactionId);
        presenter.payNow(payNowReq);
    }

    @Override
    public void onPaymentError(int code, String response) {
        AppLog.e("Payment", "onPaymentError() code : " + code + " response : " + response);
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayNowSuccess(BaseRes baseRes) {
        // A refused payNow keeps the screen open and shows the server's message.
        if (!baseRes.isStatus()) {
            showToast(baseRes.getMsg());
            return;
        }
        Intent result = new Intent();
        // Both ids are put as int extras, so the caller has to read them as ints.
        result.putExtra("requestId", (int) bidDetail.getRequestID());
        result.putExtra("providerId", (int) bidDetail.getProviderID());
        result.putExtra("fromNotification", fromNotification);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onStatusChanged(BaseRes baseRes) {

    }
}
