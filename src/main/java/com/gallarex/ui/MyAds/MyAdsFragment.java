/*
 * Lists the signed-in user's own ads and handles posting a new ad and paying for an approved one.
 * Each start requests the list through MyAdsPresenter. showMyAds fills the shared list and also
 * stores the hourly rate and keys that the add button and "view more" pass to AdDetail. Paying
 * starts in onPayNowClick's summary dialog, which prices the ad as the rate times the rounded
 * hours. From there createOrder runs, and showOrderCreated hands the order to the MyAds activity
 * for checkout. The activity then calls submitPayment back with the payment id, and
 * showPaymentResult shows the server's reply.
 */
package com.gallarex.ui.MyAds;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.myads.AdPaymentReq;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.myads.MyAdsReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyAdsFragment extends BaseFragment implements MyAdsView, MyAdsAdapter.AdActionListener {

    @BindView(R.id.rvMyAds)
    RecyclerView rvMyAds;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private View rootView;
    MyAdsAdapter adapter;
    ArrayList<MyAdListRes.MyAd> ads = new ArrayList<>();

    MyAdsPresenter presenter;
    String imagePath;
    /**
     * This is -1 until a list response supplies the hourly rate.
     */
    int paymentPerHour = -1;
    private String awsKey;
    private String awsSecret;
    /**
     * paymentAdId and paymentAmount hold the ad and rupee total between createOrder and the order
     * reply, which carries only the order id and key.
     */
    String paymentAdId;
    int paymentAmount;
    /**
     * Only one summary dialog exists at a time; each new tap cancels the previous one.
     */
    Dialog paymentDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myads, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        loadMyAds();
    }

    private void loadMyAds() {

        if (!isOnline())
            return;

        MyAdsReq req = new MyAdsReq();
        req.setUserID(appPreference.getString("USER_ID"));
        presenter.loadMyAds(req);

    }

    private void setupViews(View rootView) {

        ButterKnife.bind(this, rootView);

        presenter = new MyAdsPresenter(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose stored IS_VERIFIED flag is 0 get a warning instead of the form.
                if (appPreference.getInt("IS_VERIFIED") == 0) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.adpost_warning), Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle b = new Bundle();
                // No ad is passed here, unlike onViewMoreClick, which puts the tapped ad under the
                // same key.
                b.putSerializable("ad", null);
                b.putInt("pay_per_hour", paymentPerHour);
                b.putString("aws_key", awsKey);
                b.putString("aws_secret", awsSecret);
                gotoActivity(com.gallarex.ui.MyAds.AdDetail.class, b, false);

            }
        });

        setupRecyclerView();
    }

    // Hours between the two dates, rounded to the nearest hour
    private int calculateHours(String startDate, String endDate) {
        // Both dates are parsed in the device's default time zone, so their difference is
        // unaffected except across a daylight-saving change.
        SimpleDateFormat simpleDateFormat
                = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = null;
        Date d2 = null;
        try {
            d1 = simpleDateFormat.parse(startDate);
            d2 = simpleDateFormat.parse(endDate);
        } catch (Exception e) {
        }

        // Times are in whole seconds. From 10:00:00 to 12:45:00 is 9900 s, which is 2 full hours
        // with 2700 s left; since 2700 is at least 1800, the result is 3. Exactly 30 minutes also
        // rounds up.
        long difference_In_Time = (d2.getTime() - d1.getTime()) / 1000;
        int hours = (int) difference_In_Time / 3600;
        long remainingSec = difference_In_Time % 3600;
        if (remainingSec >= 1800)
            hours++;
        return hours;
    }


    private void setupRecyclerView() {

        rvMyAds.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyAdsAdapter(this, ads);
        rvMyAds.setAdapter(adapter);
    }

    @Override
    public void showMyAds(MyAdListRes res) {
        AppLog.e("MyAdsFragment", "Review RES: " + res.toString());
        // On failure the rate and keys are still taken from the response, so the add button passes
        // the server's values even when the list itself fails.
        if (res.isStatus()) {
            ads.clear();
            ads.addAll(res.getMyAds());
            imagePath = res.getImagePath();
            paymentPerHour = res.getPaymentPerHour();
            awsKey = res.getAwsKey();
            awsSecret = res.getAwsSecret();
            AppLog.e("MyAdsFragment", "imagePath: " + imagePath);
            // The base URL is set before notifying so that rebound rows load images from the new
            // path.
            adapter.setImageUrl(imagePath);
            adapter.notifyDataSetChanged();
            if (ads.size() == 0) {
                rvMyAds.setVisibility(View.GONE);
                tvEmpty.setText("Data Not Found !!");
            } else {
                rvMyAds.setVisibility(View.VISIBLE);
                tvEmpty.setText("");
            }

        } else {
            paymentPerHour = res.getPaymentPerHour();
            awsKey = res.getAwsKey();
            awsSecret = res.getAwsSecret();
            rvMyAds.setVisibility(View.GONE);
            tvEmpty.setText(res.getMsg());
        }
    }

    @Override
    public void onViewMoreClick(MyAdListRes.MyAd ad) {
        AppLog.e("MyAdsFragment", "Videourrlllllll: " + ad.getVideourl());
        Bundle b = new Bundle();
        b.putSerializable("ad", ad);
        b.putString("image_path", imagePath);
        b.putString("aws_key", awsKey);
        b.putString("aws_secret", awsSecret);


        gotoActivity(com.gallarex.ui.MyAds.AdDetail.class, b, false);
    }

    @Override
    public void showOrderCreated(CreateOrderRes response) {

        if (getActivity() != null) {
            // An empty order id means no order was made, so the server message is shown instead of
            // opening checkout.
            if (!response.getOrderId().equalsIgnoreCase("")) {

                // The cast expects the MyAds activity, which runs the checkout.
                MyAds activity = (MyAds) getActivity();
                activity.startPayment(paymentAdId, paymentAmount, response.getOrderId(), response.getRazorkey());
            } else {
                Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPayNowClick(MyAdListRes.MyAd ad) {

        if (paymentDialog != null) {
            paymentDialog.cancel();
        }
        paymentDialog = new Dialog(getActivity());
        paymentDialog.setContentView(R.layout.dialog_paynow);
        TextView tvAdTitle = (TextView) paymentDialog.findViewById(R.id.tv_adtitle);
        TextView tvAdDescription = (TextView) paymentDialog.findViewById(R.id.tv_adDescription);
        TextView tvStartDate = (TextView) paymentDialog.findViewById(R.id.tvStartDate);
        TextView tvEndDate = (TextView) paymentDialog.findViewById(R.id.tvEndDate);
        TextView tvAdTotalHour = (TextView) paymentDialog.findViewById(R.id.tvAdTotalHours);
        TextView tvAdTotalAmount = (TextView) paymentDialog.findViewById(R.id.tvAdTotalAmount);

        ImageView ivAdImage = (ImageView) paymentDialog.findViewById(R.id.iv_adImage);
        String[] images = ad.getImageList();

        int iconSize = (int) this.getActivity().getResources().getDimension(R.dimen.size_list_adimage);
        int iconSizePx = Utils.dpToPx(this.getActivity().getResources()
                .getDisplayMetrics(), iconSize);
        BaseRequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.app_icon);
        options.override(iconSizePx, iconSizePx);

        // Uses the same square sizing as the list rows and shows only the first image.
        if (images.length > 0) {
            Log.e("MyAdsFragment", images[0]);
            Glide.with(this.getActivity()).load(imagePath + images[0]).apply(options).into(ivAdImage);
        }
        tvAdTitle.setText(ad.getTitle());
        tvAdDescription.setText(ad.getDesc());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The server dates are re-formatted to drop the seconds and put @ before the time; a parse
        // failure leaves both fields as the layout defines them.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd @HH:mm");
        try {
            tvStartDate.setText(f1.format(f.parse(ad.getStartDate())));
            tvEndDate.setText(f1.format(f.parse(ad.getEndDate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // At a rate of 50, an ad running 2 h 40 min rounds to 3 hours and totals 150, shown as
        // "150 Rs".
        int totalAmount = paymentPerHour * calculateHours(ad.getStartDate(), ad.getEndDate());
        tvAdTotalHour.setText(calculateHours(ad.getStartDate(), ad.getEndDate()) + "");
        tvAdTotalAmount.setText(totalAmount + " Rs");

        View btnPayNow = paymentDialog.findViewById(R.id.btn_payNow);
        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the order request is sent; checkout opens later
                // from showOrderCreated.
                createOrder(ad.getAdID(), totalAmount);
                paymentDialog.cancel();
            }
        });
        Window window = paymentDialog.getWindow();
        // Uses full width and content height; the transparent background removes the window's
        // default backdrop around the layout.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        paymentDialog.setCancelable(true);

        paymentDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentDialog != null) {
                    paymentDialog.cancel();
                }
            }
        });

        paymentDialog.show();
    }

    /**
     * Remembers the ad and rupee total for when the order reply arrives, then requests an order
     * for the current user.
     */
    private void createOrder(String adId, int amount) {
        // CREATE ORDER AND MAKE PAYMENT
        paymentAdId = adId;
        paymentAmount = amount;
        CreateOrderReq req = new CreateOrderReq();
        // The order amount is in paise, 100 times the rupee total, so 150 becomes 15000, which
        // matches the amount startPayment sends to checkout.
        req.setAmount(amount * 100);
        req.setUserID(appPreference.getString("USER_ID"));
        presenter.createOrder(req);
    }


    @Override
    public void showPaymentResult(BaseRes res) {
        Toast.makeText(getActivity(), "" + res.getMsg(), Toast.LENGTH_SHORT).show();
    }

    public void submitPayment(String transId, String adId, int paymentAmount, String payType) {

        // When offline, nothing is sent.
        if (!isOnline())
            return;

        AdPaymentReq req = new AdPaymentReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setAddID(adId);
        req.setAmount(paymentAmount);
        req.setTransID(transId);
        req.setPayType(payType);
        presenter.payForAd(req);
    }
}
