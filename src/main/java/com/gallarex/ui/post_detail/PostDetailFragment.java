/*
 * Shows one bid on a job request and the delivery order tied to it, and lets the user accept or
 * reject a changed price, pay, view the receipt, open reviews or track the driver. setupViews
 * reads ids and flags from the fragment arguments, then asks PostDetailPresenter for the bid and
 * the job-post detail. The presenter answers through the PostDetailView callbacks, which store
 * bidDetail and orderDetail and fill the views. Click handling reads those two fields, so a button
 * pressed before its response arrives does nothing, and tracking is not wired until an order
 * arrives. Payment results come back through onActivityResult, which forwards them to the host
 * activity and finishes it.
 */
package com.gallarex.ui.post_detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.bid.user.AcceptBidReq;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Review;
import com.gallarex.ui.payment.Payment;
import com.gallarex.ui.payment.Receipt;
import com.gallarex.ui.trackorder.TrackOrderActivity;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.DateTimeHelper;
import com.gallarex.utils.Utils;

public class PostDetailFragment extends BaseFragment implements PostDetailView,View.OnClickListener {

    private View rootView;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.imgBidUser)
    ImageView imgBidUser;
    @BindView(R.id.tvBidName)
    TextView tvBidName;
    @BindView(R.id.ratingBarBidUser)
    AppCompatRatingBar ratingBarBidUser;
    @BindView(R.id.tvReviews)
    TextView tvReviews;
    @BindView(R.id.tvProposal)
    TextView tvProposal;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvBidPrice)
    TextView tvBidPrice;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.btnViewReceipt)
    Button btnViewReceipt;
    @BindView(R.id.tvPostDetail)
    TextView tvPostDetail;
    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;
    @BindView(R.id.llBidProvider)
    LinearLayout llBidProvider;

    /**
     * Bid and request ids come from the "id" and "request_id" arguments and default to 0 when
     * missing; they go into the presenter requests.
     */
    public int bidId;
    public int requestId;

    PostDetailPresenter presenter;

    /**
     * Null until the first showBidDetail; the complete, receipt and rating clicks check it before
     * use.
     */
    BidDetailRes bidDetail;
    @BindView(R.id.tvTrackOrder)
    View tvTrackOrder;
    /**
     * From the "payNow" argument; decides whether the pay button or the receipt button is made
     * visible.
     */
    boolean payNow;
    Dialog dialog;

    /**
     * Passed on to the payment screen and overwritten with the value the payment screen sends
     * back.
     */
    public boolean fromNotification;
    @BindView(R.id.ll_constrain_Track_order)
    View btnTrack;
    /**
     * Null until a successful order response arrives; openPayment uses its presence as the
     * isdelivery flag.
     */
    OrderDetailResponse orderDetail;

    @BindView(R.id.tvStatusText)
    TextView tvDeliveryStatus;
    @BindView(R.id.tvStatusTime)
    TextView tvStatusTime;
    @BindView(R.id.ll_deliverysection)
    View llDeliverySection;
    @BindView(R.id.tvDeliveryName)
    TextView tvDeliveryName;
    @BindView(R.id.imgDelivery)
    ImageView imgDelivery;
    @BindView(R.id.tvDeliveryPrice)
    TextView tvDeliveryPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.ll_delivery_rate)
    View llDeliveryRate;
    @BindView(R.id.ll_total_amount)
    View llTotalAmount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post_details, container, false);
        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View v1) {
        // Binding must happen before anything below touches a view; it also wires the click
        // handlers listed in the generated binding class.
        ButterKnife.bind(this, v1);
        presenter = new PostDetailPresenter(this);
        // llRating is not wired by the generated binding, so its listener is attached here by
        // hand.
        llRating.setOnClickListener(this);

        bidId = getArguments().getInt("id", 0);
        requestId = getArguments().getInt("request_id", 0);
        payNow = getArguments().getBoolean("payNow",false);
        fromNotification =   getArguments().getBoolean("fromNotification",false);
        AppLog.e("POstDeatil init: ",""+fromNotification);

        // Only one of the two buttons is made visible here; the other keeps whatever visibility
        // the layout gives it.
        if(payNow) {
            btnComplete.setVisibility(View.VISIBLE);
        }else {
            btnViewReceipt.setVisibility(View.VISIBLE);
        }

        // Both requests are sent one after the other without waiting; each result is handled by
        // its own callback, showBidDetail or showOrderDetail.
        fetchBidDetail();
        fetchJobPostDetail();
    }


    public void fetchJobPostDetail(){
        JobPostDetailReq requestPojo = new JobPostDetailReq();
        requestPojo.setRequest_ID(requestId);
        requestPojo.setUserID(appPreference.getString("USER_ID"));
        AppLog.e("POstDeatil: ",""+fromNotification);
        presenter.getJobPostDetail(requestPojo);
    }

    public void fetchBidDetail(){
        BidDetailReq requestPojo = new BidDetailReq();
        requestPojo.setBid_ID(bidId);
        requestPojo.setUserID(appPreference.getString("USER_ID"));
        AppLog.e("POstDeatil: ",""+fromNotification);
        presenter.getBidDetail(requestPojo);
    }

    /**
     * accept is 1 to accept and 0 to reject, as sent by the price-change dialog; nothing is sent
     * when isOnline() is false, and the result arrives in showGenericResponse.
     */
    private void acceptBid(int accept){
        if (!isOnline())
            return;
        AcceptBidReq requestPojo = new AcceptBidReq();
        requestPojo.setUserID(appPreference.getString("USER_ID"));
        requestPojo.setBid_ID(bidId);
        requestPojo.setIS_Accept(accept);
        presenter.acceptBid(requestPojo);
    }

    private void openPayment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bidDetail);
        bundle.putBoolean("fromNotification", fromNotification);
        // isdelivery is true exactly when an order detail response has been stored.
        bundle.putBoolean("isdelivery", orderDetail == null ? false : true);
        // Request code 1 is what onActivityResult matches to treat the return as a finished
        // payment.
        startActivityForResult(new Intent(activity, Payment.class).putExtras(bundle), 1);
    }

    private void showPriceChangeDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView trackStatus = dialog.findViewById(R.id.tvMsg);
        // The message joins the provider name, the currency symbol and the new price, so a new
        // price of 120 ends with the currency symbol followed by 120.
        trackStatus.setText(bidDetail.getProviderName() + " has change bid to " + getString(R.string.currency) + bidDetail.getNew_Price());
        ((Button) dialog.findViewById(R.id.btnyes)).setText(getResources().getString(R.string.text_accept));
        ((Button) dialog.findViewById(R.id.btnyes)).setGravity(Gravity.CENTER);
        ((Button) dialog.findViewById(R.id.btnNo)).setText(getResources().getString(R.string.text_reject));
        dialog.findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptBid(1);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptBid(0);
                dialog.dismiss();
            }
        });
        // The listener returns true, so every key is consumed; only back acts, finishing the host
        // activity. With outside touches also disabled, the dialog closes only through accept,
        // reject or back.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();

                    dialog.dismiss();

                }
                return true;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void showGenericResponse(BaseRes basRequestPojoes) {
        // A successful accept or reject triggers a fresh bid fetch, which runs showBidDetail again
        // and so reopens the price dialog if the price-change flag is still 1; a failure only
        // shows the server message.
        if (basRequestPojoes.isStatus()) {
            fetchBidDetail();
        } else {
            showToast(basRequestPojoes.getMsg());
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse basRequestPojoes) {
        // A response with a false status is ignored, and orderDetail keeps its previous value,
        // null on first load.
        if (!basRequestPojoes.isStatus()) return;
        orderDetail = basRequestPojoes;

        // tracking is only possible once a driver is assigned and the delivery is not yet confirmed
        if (orderDetail.getOrderDetailModel().getDriver_details() != null && orderDetail.getOrderDetailModel().getDriver_details().getDriver_id()!=null && !orderDetail.getOrderDetailModel().getDriver_details().getDriver_id().equalsIgnoreCase("")&& !(orderDetail.getOrderDetailModel().getOrder_status_text().equalsIgnoreCase("Confirm Delivery"))) {
            btnTrack.setEnabled(true);
            btnTrack.setAlpha(1f);
            btnTrack.setOnClickListener(this);
            tvTrackOrder.setOnClickListener(this);

        } else {

            // When tracking is unavailable the row is dimmed and disabled, and no listener is
            // attached to either tracking view here.
            btnTrack.setAlpha(0.4f);
            btnTrack.setEnabled(false);

        }
        tvDeliveryStatus.setText(basRequestPojoes.getOrderDetailModel().getOrder_status_text());
        // The status time is reformatted from "yyyy-MM-dd HH:mm:ss" to hours and minutes with an @
        // in front, for example @14:05.
        tvStatusTime.setText("@" + DateTimeHelper.convertFormat(orderDetail.getOrderDetailModel().getOrder_status_datetime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // Without driver details the status is still shown, but the driver name and photo are left
        // as they were.
        if (orderDetail.getOrderDetailModel().getDriver_details() == null) return;
        tvDeliveryName.setText(orderDetail.getOrderDetailModel().getDriver_details().getDriver_name());
        // The driver photo is requested as a square sized from the list image dimension, with the
        // app icon shown while it loads.
        int height = Utils.dpToPx(activity.getResources().getDisplayMetrics(), (int) activity.getResources().getDimension(R.dimen.size_list_adimage));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_icon)
                .override(height, height);
        Glide.with(activity).load(orderDetail.getOrderDetailModel().getDriver_details().getProfile_picture()).apply(options).into(imgDelivery);
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e("Called Result", requestCode + " " + resultCode);
        // Code 1 is the payment screen started by openPayment. A successful return passes
        // amount_paid and the returned request and provider ids (0 if absent) up to the host
        // activity as its result, then closes it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("amount_paid", true);
            intent.putExtra("requestId", data.getIntExtra("requestId", 0));
            intent.putExtra("providerId", data.getIntExtra("providerId", 0));
            // fromNotification is taken from the payment screen's reply before the host closes.
            fromNotification =  data.getBooleanExtra("fromNotification", false);
            if(getActivity() != null){
                AppLog.e("PostDetailActivity" , "Result SET");
                getActivity().setResult(Activity.RESULT_OK, intent);
            }else{
                AppLog.e("PostDetailActivity: " ,"called");
            }
            AppLog.e("PostDetailActivity: " ,"fromNotification: "+fromNotification);
            getActivity().finish();
            AppLog.e("PostDetailActivity: " ,getActivity().getClass().getSimpleName());

        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("amount_paid", true);
            intent.putExtra("requestId", data.getIntExtra("requestId", 0));
            intent.putExtra("providerId", data.getIntExtra("providerId", 0));
            if(getActivity() != null){
                AppLog.e("PostDetailActivity" , "Result SET");
                getActivity().setResult(Activity.RESULT_OK, intent);
            }else{
                AppLog.e("PostDetailActivity: " ,"called");
            }

            getActivity().finish();

        }
    }

    /**
     * Called by the generated binding for the complete, receipt and bid-provider views, and by the
     * listeners attached by hand for rating and tracking; ids without a case do nothing.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnComplete:
                if (bidDetail != null) {
                    openPayment();
                }
                break;
            case R.id.btnViewReceipt:
                if (bidDetail == null) break;
                // The receipt screen gets the request id under "id" and the provider id under
                // "providerId".
                bundle.putInt("id", bidDetail.getRequestID());
                bundle.putInt("providerId", bidDetail.getProviderID());
                gotoActivity(Receipt.class, bundle, false);
                break;
            // Both tracking views share one case. They get this listener only after
            // showOrderDetail has stored an order and enabled tracking, so orderDetail is set when
            // this runs.
            case R.id.tvTrackOrder:
            case R.id.ll_constrain_Track_order:
                bundle.putSerializable("item", orderDetail.getOrderDetailModel());
                gotoActivity(TrackOrderActivity.class, bundle, false);
                break;

            case R.id.llRating:
                if (bidDetail == null) break;
                bundle.putInt("providerId", bidDetail.getProviderID());
                gotoActivity(Review.class, bundle, false);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void showBidDetail(BidDetailRes bidDetailRes) {
        AppLog.e("UpdateReq", bidDetailRes.toString());
        bidDetail = bidDetailRes;
		
			// The provider avatar is requested as a 50 dp square converted to pixels; an exception
			// while starting the load is logged instead of thrown.
			int height = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), 50);
			try {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.app_icon)
                        .override(height, height);
                Glide.with(getContext()).load(bidDetailRes.getProviderImage()).apply(options).into(imgBidUser);
			}catch (Exception e){
				AppLog.e("PostDetailFragment" , "setProfileView: "+e.getMessage() );
			}
        tvCategory.setText("");
        tvBidName.setText(bidDetailRes.getProviderName());
        // Zero reviews swap the rating row for the no-rating text; otherwise the average goes to
        // the bar and the count appears in brackets, so 12 reviews shows (12).
        if(bidDetailRes.getNoOfReview() == 0){
            llRating.setVisibility(View.GONE);
            tvNoRating.setVisibility(View.VISIBLE);
        }else{
            llRating.setVisibility(View.VISIBLE);
            tvNoRating.setVisibility(View.GONE);
            ratingBarBidUser.setRating(bidDetailRes.getAverageRating());
            tvReviews.setText("(" + bidDetailRes.getNoOfReview() + ")");

        }
        tvCategory.setText(bidDetailRes.getCategory_Name());
        tvProposal.setText(bidDetailRes.getProposal());
        tvLocation.setText(bidDetailRes.getLocation());
        tvBidPrice.setText(getString(R.string.currency) + bidDetailRes.getBidPrice());
        tvPostDetail.setText(bidDetailRes.getDetails());
        // A price-change flag of 1 replaces the shown bid price with the new price and opens the
        // accept/reject dialog each time this callback sees the flag.
        if (bidDetailRes.getIS_Price_Change() == 1) {
            tvBidPrice.setText(getString(R.string.currency) + bidDetailRes.getNew_Price());
            showPriceChangeDialog();
        }
        // A delivery charge of exactly "0" or an empty string hides both the delivery and total
        // rows. Any other value is parsed as a float and shown with one decimal in the default
        // locale, so "45" becomes 45.0.
        if (bidDetailRes.getDeliveryCharge().equalsIgnoreCase("0") || bidDetailRes.getDeliveryCharge().equalsIgnoreCase("")) {
            llDeliveryRate.setVisibility(View.GONE);
            llTotalAmount.setVisibility(View.GONE);
        } else {
            tvDeliveryPrice.setText(getString(R.string.currency)+" "+String.format("%.1f",Float.parseFloat(bidDetailRes.getDeliveryCharge())));
            tvTotalPrice.setText(getString(R.string.currency)+" "+String.format("%.1f",Float.parseFloat(bidDetailRes.getTotalAmount())));
            if (bidDetailRes.getIsdelivery() == 1)
                llDeliveryRate.setVisibility(View.VISIBLE);
            else llDeliveryRate.setVisibility(View.GONE);
            // In this branch the total row is always shown, while the delivery row also needs the
            // isdelivery flag to be 1.
            llTotalAmount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showWeightList(WeightListModel.WeightListRes weightListRes) {

    }

    @Override
    public void showDeliveryCharge(DeliveryChargeModel.DeliveryChargeRes deliveryChargeRes) {

    }
}
