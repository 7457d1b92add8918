/*
 * Shows one bid on a post, loaded by the bid id in the arguments, and lets the user pay for it,
 * chat with the provider or open the provider's reviews. initData binds the views, fetchBidDetail
 * asks BidStatusPresenter for the bid, and showUserBid stores it in userBid and fills the screen.
 * Paying opens Payment. A successful return from Payment, or onPayNowSuccess, sends a post-status
 * change. onBidResponse then finishes the screen, first opening live tracking for delivery bids or
 * setting an "is_hire" result otherwise. Clicks are ignored until userBid has arrived.
 */
package com.gallarex.ui.bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.models.posts.ChangePostStatusReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.payment.Payment;
import com.gallarex.ui.payment.PromoCodePresenter;
import com.gallarex.ui.payment.PromoCodeView;
import com.gallarex.ui.trackorder.LiveTrackOrderActivity;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

public class BidDetailFragment extends BaseFragment implements BidView, PromoCodeView {

    /**
     * Bound by ButterKnife.bind in initData; these fields are null until then.
     */
    @BindView(R.id.imgOnlineOffline)
    ImageView imgOnlineOffline;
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
    @BindView(R.id.tvDeliveryPrice)
    TextView tvDeliveryPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.btnHireMe)
    Button btnHireMe;
    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.ll_delivery_rate)
    View llDeliveryRate;
    @BindView(R.id.ll_packaging_rate)
    View llPackagingRate;
    @BindView(R.id.ll_GST)
    View llGST;
    @BindView(R.id.ll_total_amount)
    View llTotalAmount;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;


    /**
     * Created in initData before the first request, which fetchBidDetail sends through it.
     */
    BidStatusPresenter presenter;

    private View rootView;
    /**
     * Taken from the "id" argument, 0 if absent. It is sent in the detail request and passed on to
     * payment and tracking.
     */
    int bidId;
    /**
     * Null until a payment succeeds; onBidResponse opens tracking only once this holds the paid
     * request's id.
     */
    private Integer requestId;
    /**
     * Null until showUserBid runs; the click handler returns early while it is null.
     */
    UserBidListRes.UserBid userBid;
    /**
     * Read from the arguments, passed to Payment, and replaced by the value Payment returns.
     */
    public boolean fromNotification;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView must be set before initData, which binds views against it.
        rootView = inflater.inflate(R.layout.fragment_bid_details, container, false);
        initData();
        AppLog.e("TAG","onCreateView: ");
        return rootView;
    }

    @Override
    public void onStatusChanged(BaseRes baseModel) {

    }

    @Override
    public void onPromocodeApplied(PromocodeRes promocodeRes) {

    }

    @Override
    public void onPromoCodeListReceived(BaseRes baseRes) {

    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {

    }

    private void initData() {
        new PromoCodePresenter(this);
        // getArguments() must be non-null here.
        fromNotification = getArguments().getBoolean("fromNotification",false);
        // Views are bound before the request is sent, so showUserBid can fill them.
        ButterKnife.bind(this, rootView);
        bidId = getArguments().getInt("id", 0);
        presenter = new BidStatusPresenter(this);
        fetchBidDetail();
    }


    private void fetchBidDetail() {
        // When offline, no request is sent and the screen stays unfilled.
        if (!isOnline()) return;
        BidDetailReq bidDetailReq = new BidDetailReq();
        bidDetailReq.setUserID(appPreference.getString("USER_ID"));
        bidDetailReq.setBid_ID(bidId);
        presenter.loadBidDetail(bidDetailReq);
    }

    @OnClick({R.id.btnHireMe, R.id.btnChat, R.id.llBidProvider})
    public void onClick(View view) {
        // Taps before the bid has loaded do nothing, since every branch reads userBid.
        if (userBid == null) return;
        switch (view.getId()) {
            case R.id.btnHireMe:
                openPayment();
                break;
            case R.id.btnChat:
                Bundle extraChat = new Bundle();
                extraChat.putInt("providerId", userBid.getProviderId());
                extraChat.putInt("requestId", userBid.getRequestID());
                extraChat.putString("image",userBid.getProviderImage());
                extraChat.putString("name",userBid.getProviderName());
                gotoActivity(Chat.class, extraChat, false);
                break;
            case R.id.llBidProvider:
                Bundle extra = new Bundle();
                extra.putInt("providerId", userBid.getProviderId());
                startActivity(new Intent(getContext(), Review.class).putExtras(extra));
                break;
        }
    }

    @Override
    public void showUserBid(UserBidListRes.UserBid userBid) {
        AppLog.e("UserBidDetail: ", userBid.toString());
        this.userBid = userBid;
        // Delivery bids (isdelivery 1) relabel the hire button; any other value keeps the layout
        // text.
        if(userBid.getIsdelivery() == 1){
            btnHireMe.setText("Pay Now");
        }

        // Any exception while loading the provider image is ignored, so the text fields below
        // still fill.
        try {
            // The image is requested at 50dp converted to pixels, with the app icon as
            // placeholder.
            int dpSize = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), 50);
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.placeholder(R.drawable.app_icon);
            requestOptions.override(dpSize, dpSize);
            com.bumptech.glide.Glide.with(getContext()).load(userBid.getProviderImage()).apply(requestOptions).into(imgBidUser);
        } catch (Exception e) {
        }

        tvBidName.setText(userBid.getProviderName());
        // Zero reviews swaps the rating row for the no-rating label. Otherwise the bar shows the
        // average rating and the count in brackets, such as "(12)".
        if (userBid.getNoOfReview() == 0) {
            llRating.setVisibility(View.GONE);
            tvNoRating.setVisibility(View.VISIBLE);

        } else {
            ratingBarBidUser.setRating(userBid.getAverageRating());
            tvReviews.setText("(" + userBid.getNoOfReview() + ")");
            llRating.setVisibility(View.VISIBLE);
            tvNoRating.setVisibility(View.GONE);

        }
        if (userBid.getIS_Online() == 1) {
            imgOnlineOffline.setImageResource(R.drawable.online_round_dot);
        } else {
            imgOnlineOffline.setImageResource(R.drawable.offline_round_dot);
        }

        tvProposal.setText(userBid.getProposal());
        tvLocation.setText(userBid.getLocation());
        // Prices are parsed as floats and shown with one decimal after the currency string, so
        // "150" becomes "150.0". The format uses the default locale.
        tvBidPrice.setText(getString(R.string.currency) + " " + String.format("%.1f", Float.parseFloat(userBid.getBidPrice())));
        // A delivery charge of "0" or "" hides both the delivery and total rows. Otherwise the
        // total row is always shown, and the delivery row only for delivery bids.
        if(userBid.getDeliveryCharge().equalsIgnoreCase("0") || userBid.getDeliveryCharge().equalsIgnoreCase(""))
        {
            llDeliveryRate.setVisibility(View.GONE);
            llTotalAmount.setVisibility(View.GONE);
        }else
        {
            tvDeliveryPrice.setText(getString(R.string.currency) + " " + String.format("%.1f", Float.parseFloat(userBid.getDeliveryCharge())));
            tvTotalPrice.setText(getString(R.string.currency) + " " + String.format("%.1f", Float.parseFloat(userBid.getTotalAmount())));
            if(userBid.getIsdelivery() == 1){
                llDeliveryRate.setVisibility(View.VISIBLE);
            }else{
                llDeliveryRate.setVisibility(View.GONE);
            }
            llTotalAmount.setVisibility(View.VISIBLE);

        }

        // Delivery bids also show packaging and GST rows. The title text is changed only when the
        // host is Bids.
        if(userBid.getIsdelivery() == 1){
            if(getActivity() instanceof Bids){
                ((Bids) getActivity()).setTitleText(getResources().getString(R.string.lbl_order_details));
            }
            llPackagingRate.setVisibility(View.VISIBLE);
            llGST.setVisibility(View.VISIBLE);
        }else{
            if(getActivity() instanceof Bids){
                ((Bids) getActivity()).setTitleText(getResources().getString(R.string.title_bids_details));
            }
            llPackagingRate.setVisibility(View.GONE);
            llGST.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBidResponse(BaseRes baseModel) {

        // A false status is ignored and the screen stays open.
        if (baseModel.isStatus()) {
            if(userBid.getIsdelivery() == 1){
                // A delivery bid opens tracking only when a payment has set requestId, with
                // REFRESH_ORDER set true first. The screen finishes below either way.
                if(requestId != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",bidId);
                    bundle.putInt("request_id", requestId);
                    bundle.putBoolean("fromNotification",false);
                    appPreference.set("REFRESH_ORDER",true);
                    AppLog.e("TAG", "BidID: "+bidId );
                    AppLog.e("TAG", "requestId: "+requestId );
                    Intent intent3 = new Intent(getActivity(), LiveTrackOrderActivity.class);
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                }

            }else{

                // For non-delivery bids, the host gets RESULT_OK with "is_hire" true before it
                // finishes.
                Intent result = new Intent();
                result.putExtra("is_hire", true);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, result);
                }else{
                    AppLog.e("Activity Null: ","called");
                }

            }
            if (getActivity() != null) {
                getActivity().finish();
            }

        }
    }

    @Override
    public void onPayNowSuccess(BaseRes baseModel) {
        // requestId is set before the status request so that onBidResponse finds it later. Status
        // 1 is sent along with the user, request and provider ids.
        requestId = userBid.getRequestID();
        ChangePostStatusReq changePostStatusReq = new ChangePostStatusReq();
        changePostStatusReq.setUserId(appPreference.getString("USER_ID"));
        changePostStatusReq.setRequestId(userBid.getRequestID());
        changePostStatusReq.setProvider_ID(userBid.getProviderId());
        changePostStatusReq.setPost_Status(1);
        presenter.changePostStatus(changePostStatusReq);

    }

    /**
     * Copies the shown bid into a BidDetailRes for Payment. The "isdelivery" extra is always true,
     * while the bid's own flag travels inside the data object. Request code 1 matches the check in
     * onActivityResult.
     */
    private void openPayment() {
        BidDetailRes bidDetailRes = new BidDetailRes();
        bidDetailRes.setBidPrice(userBid.getBidPrice());
        bidDetailRes.setAverageRating(userBid.getAverageRating());
        bidDetailRes.setCategory_Name(userBid.getCategory_Name());
        bidDetailRes.setDeliveryCharge(userBid.getDeliveryCharge());
        bidDetailRes.setLocation(userBid.getLocation());
        bidDetailRes.setRequestID(userBid.getRequestID());
        bidDetailRes.setProviderID(userBid.getProviderId());
        bidDetailRes.setTotalAmount(userBid.getTotalAmount());
        bidDetailRes.setWalletAmount(userBid.getWalletAmount());
        bidDetailRes.setProviderName(userBid.getProviderName());
        bidDetailRes.setProviderImage(userBid.getProviderImage());
        bidDetailRes.setProposal(userBid.getProposal());
        bidDetailRes.setIsdelivery(userBid.getIsdelivery());
        Bundle args = new Bundle();
        args.putSerializable("data", bidDetailRes);
        args.putBoolean("fromNotification", fromNotification);
        args.putBoolean("isdelivery", true);
        args.putInt("id", bidId);

        Intent paymentIntent = new Intent(activity, Payment.class);
        paymentIntent.putExtras(args);
        startActivityForResult(paymentIntent, 1);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 that carries data is handled. requestId and
        // providerId default to 0 if Payment omits them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("amount_paid", true);
            returnIntent.putExtra("requestId", data.getIntExtra("requestId",0));
            returnIntent.putExtra("providerId", data.getIntExtra("providerId",0));
            fromNotification = data.getBooleanExtra("fromNotification", false);
            if (getActivity() != null) {
                AppLog.e("PostDetailActivity","Result SET");
                // The host receives "amount_paid" true plus the forwarded ids.
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
            }else{
                AppLog.e("PostDetailActivity: ","called");
            }
            AppLog.e("PostDetailActivity: ", "fromNotification: "+ fromNotification);

            // Same status change as onPayNowSuccess, made after a successful payment.
            requestId = userBid.getRequestID();
            ChangePostStatusReq changePostStatusReq = new ChangePostStatusReq();
            changePostStatusReq.setUserId(appPreference.getString("USER_ID"));
            changePostStatusReq.setRequestId(userBid.getRequestID());
            changePostStatusReq.setProvider_ID(userBid.getProviderId());
            changePostStatusReq.setPost_Status(1);
            presenter.changePostStatus(changePostStatusReq);
            // getActivity() is dereferenced here, so the fragment must still be attached.
            AppLog.e("PostDetailActivity: ",getActivity().getClass().getSimpleName());

        }
    }
}
