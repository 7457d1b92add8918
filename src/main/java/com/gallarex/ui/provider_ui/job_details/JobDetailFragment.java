/*
 * Shows one job or delivery order. When the view is created it reads the request id and screen
 * flags from its arguments, then asks JobDetailPresenter for both the job detail and the order
 * detail of that id. The presenter answers through showJobDetail and showOrderDetail, which fill
 * the bound views and keep the responses in jobDetail and orderDetail. The click handler reads
 * those fields to open the bid, review, tracking and image screens. A bid made in AddBid comes
 * back through onActivityResult and is passed on as the host activity's result.
 */
package com.gallarex.ui.provider_ui.job_details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.jobRequest.JobDetailReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.ViewImage.ViewImage;
import com.gallarex.ui.bid.Review;
import com.gallarex.ui.provider_ui.bid_details.AddBid;
import com.gallarex.ui.trackorder.TrackOrderActivity;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class JobDetailFragment extends BaseFragment implements JobDetailView, View.OnClickListener, JobDetailAdapter.OnImageClickListener {

    @BindView(R.id.rvWorkPhotos)
    RecyclerView rvWorkPhotos;
    @BindView(R.id.imgService)
    ImageView imgService;
    @BindView(R.id.imgDelivery)
    ImageView imgDelivery;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ratingbar)
    AppCompatRatingBar ratingbar;
    @BindView(R.id.tvReviews)
    TextView tvReviews;
    @BindView(R.id.tvCatName)
    TextView tvCatName;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCustomerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.ll_CustomerPhone)
    View llCustomerPhone;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;
    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.llPropertyType)
    LinearLayout llPropertyType;
    @BindView(R.id.btnBid)
    Button btnBid;
    @BindView(R.id.lblProperty)
    TextView lblProperty;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.tvWorkDetailsLbl)
    TextView tvWorkDetailsLbl;

    @BindView(R.id.tvWorkLocationLbl)
    TextView tvWorkLocationLbl;

    @BindView(R.id.ll_deliverysection)
    View llDeliverySection;

    @BindView(R.id.tvStatusText)
    TextView tvDeliveryStatus;

    @BindView(R.id.tvStatusTime)
    TextView tvStatusTime;

    //TrackOrder
    @BindView(R.id.tvDeliveryName)
    TextView tvDeliveryName;

    @BindView(R.id.tvTrackOrder)
    View tvTrackOrder;

    @BindView(R.id.ll_constrain_Track_order)
    View btnTrack;

    private View rootView;
    /**
     * Set from the "isDelivery" argument; 1 relabels the two work sections as an order.
     */
    private int isDelivery=0;
    int requestId;
    JobDetailPresenter presenter;
    JobDetailAdapter imageAdapter;
    /**
     * Shared with imageAdapter by reference; showJobDetail appends to it and then notifies the
     * adapter.
     */
    ArrayList<JobDetailRes.image> images=new ArrayList<>();
    boolean isHistory;
    boolean fromNotification;
    /**
     * Taken from the "pos" argument; any value other than 0 makes showJobDetail show the status
     * label.
     */
    int position=0;
    /**
     * Null until a successful job detail arrives; the bid and rating clicks do nothing while it is
     * null.
     */
    JobDetailRes jobDetail;

    /**
     * Set only by showOrderDetail, which is also the only place the tracking click listeners are
     * attached, so a tracking click finds it filled.
     */
    OrderDetailResponse orderDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_detail, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this,rootView);
        // Missing keys fall back to 0 or false.
        requestId=getArguments().getInt("id",0);
        isDelivery=getArguments().getInt("isDelivery",0);
        isHistory=getArguments().getBoolean("history",false);
        presenter=new JobDetailPresenter(this);
        fromNotification =getArguments().getBoolean("fromNotification",false);
        position=getArguments().getInt("pos",0);

        // The adapter is attached before the requests start, so showJobDetail has an adapter to
        // notify.
        setupImageList();
        loadJobDetail();
        loadPostDetail();
        // The bid button is hidden when the screen is opened from history or from a notification.
        // Its click listener is attached only when the button is shown.
        if(isHistory ||fromNotification)
        {
            btnBid.setVisibility(View.GONE);
        }else {
            btnBid.setVisibility(View.VISIBLE);
            btnBid.setOnClickListener(this);
        }

        // Only the two section labels change for a delivery; the rest of the layout is shared.
        if(isDelivery == 1)
        {
            tvWorkDetailsLbl.setText("Order Detail");
            tvWorkLocationLbl.setText("Customer Location");
        }



        llRating.setOnClickListener(this);

    }

    private void setupImageList() {
        // A horizontal list; the adapter gets this fragment as its image click listener.
        rvWorkPhotos.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        imageAdapter=new JobDetailAdapter(this,images);
        rvWorkPhotos.setAdapter(imageAdapter);
    }

    private void loadJobDetail() {

        // Returns without sending when isOnlineAndShowDialog reports no connection.
        if (!isOnlineAndShowDialog(null)) return;
        JobDetailReq payload=new JobDetailReq();
        payload.setRequest_ID(requestId);
        payload.setUserID(appPreference.getString("USER_ID"));
        // The login type is the same PREFERRED_LOGIN value the rating click branches on.
        payload.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.requestJobDetail(payload);

    }

    public void loadPostDetail() {

        JobPostDetailReq payload = new JobPostDetailReq();
        payload.setRequest_ID(requestId);
        payload.setUserID(appPreference.getString("USER_ID"));
        AppLog.e("POstDeatil: ", fromNotification + "");
        presenter.requestPostDetail(payload);

    }





    /**
     * Opens a WhatsApp send link for the shown customer phone, with fixed digits put before the
     * number. The prefilled text holds the current time as dd/MM/yyyy hh:mm:ss.SSS and the raw
     * millisecond count.
     */
    @SuppressLint("SimpleDateFormat")
    public void openWhatsApp() {
        Date date = new Date();
        // Taken from a different Date than the formatted stamp below, so the two values can differ
        // by a few milliseconds.
        String tempRes= date.getTime()+"";

        // hh is the 12-hour hour and the pattern has no AM/PM field, so a morning time and an
        // evening time read the same.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");
        String currenTimeStamp= simpleDateFormat.format(new Date());

        // The number is read back from tvCustomerPhone, which showJobDetail fills only when the
        // response carries a non-empty phone.
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=91"+tvCustomerPhone.getText().toString()+"&text=Trust Order: "+currenTimeStamp+" :: "+tempRes);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(sendIntent);
    }

    /**
     * Acts only when the failed request is this screen's requestId. It then shows the message and
     * closes the host activity.
     */
    public void onRequestError(int requestId, String message) {
        if(this.requestId==requestId)
        {
            showToast(message);
            getActivity().finish();
        }
    }


    /**
     * Maps post status codes to labels, e.g. 2 gives "COMPLETED". A code outside 0 to 3 gives an
     * empty string, which blanks the label.
     */
    private String getOrderStatusText(Integer status) {
        String str ="";
        switch (status){
            case 0:
                str = "NEW ORDER";
                break;
            case 1:
                str = "IN PROGRESS";
                break;
            case 2:
                str = "COMPLETED";
                break;
            case 3:
                str = "CANCELLED";
                break;
        }
        return str;
    }

    /**
     * Opens ViewImage with the tapped photo's URL under the "image" extra.
     */
    @Override
    public void onImageClick(JobDetailRes.image item) {
        Intent intent = new Intent(getContext(), ViewImage.class);
        intent.putExtra("image", item.getImage());
        startActivity(intent);
    }

    @Override
    public void showOrderDetail(OrderDetailResponse response) {

        // A false status leaves both the screen and orderDetail unchanged.
        if(!response.isStatus()) return;

        orderDetail = response;

        // For an order with any_delivery set, the service image, user name and no-rating label are
        // hidden; nothing in this method shows them again.
        if(orderDetail.getOrderDetailModel().isAny_delivery())
        {

            imgService.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvNoRating.setVisibility(View.GONE);

        }

        // Driver tracking "on" (in any case) shows the delivery section; any other value hides it.
        if(orderDetail.getOrderDetailModel().getDriver_tracking().equalsIgnoreCase("on"))
        {
            llDeliverySection.setVisibility(View.VISIBLE);
        }else llDeliverySection.setVisibility(View.GONE);

        // Runs after the tracking check so it can override it: an order still waiting for
        // acceptance hides the section even with tracking on.
        if(orderDetail.getOrderDetailModel().getOrder_status_text().trim().equalsIgnoreCase("Waiting for acceptance"))
        {
            llDeliverySection.setVisibility(View.GONE);
        }

        // Tracking is enabled only when a non-empty driver id is assigned and the first location's
        // pickup status is not "complete_pickup". For example, driver "12" with status "pending"
        // enables it, but the same driver after "complete_pickup" disables it. Because of
        // short-circuiting, the locations list is read only once a driver id is present.
        if(response.getOrderDetailModel().getDriver_details() != null &&
                response.getOrderDetailModel().getDriver_details().getDriver_id() != null
                && !response.getOrderDetailModel().getDriver_details().getDriver_id().equalsIgnoreCase("")
                && !response.getOrderDetailModel().getLocations().get(0).getPickup_details().getStatus().equalsIgnoreCase("complete_pickup"))
        {
                btnTrack.setEnabled(true);
                btnTrack.setAlpha(1.0f);

            // Listeners are attached only in this branch, so when tracking is disabled, taps on
            // either view do nothing.
            btnTrack.setOnClickListener(this);
            tvTrackOrder.setOnClickListener(this);
        }else {
            btnTrack.setAlpha(.4f);
            btnTrack.setEnabled(false);
        }

        tvDeliveryStatus.setText(response.getOrderDetailModel().getOrder_status_text());
        tvStatusTime.setText("@"+response.getOrderDetailModel().getOrder_status_datetime());
        // no driver may be assigned yet
        if (response.getOrderDetailModel().getDriver_details() != null) {
            tvDeliveryName.setText(response.getOrderDetailModel().getDriver_details().getDriver_name());
            // The dimension resource value is cast to int and then passed through Utils.dpToPx to
            // get the square override size.
            int width = (int) activity.getResources().getDimension(R.dimen.size_list_adimage);
            int size = Utils.dpToPx(activity.getResources().getDisplayMetrics(), width);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(size, size);
            Glide.with(activity).load(response.getOrderDetailModel().getDriver_details().getProfile_picture()).apply(options).into(imgDelivery);
        }

    }

    @Override
    public void showJobDetail(JobDetailRes detail)
    {
        AppLog.e("JobDetail: ", detail.toString());
        if(detail.isStatus()) {
            // Stored before the views are filled so the bid and rating clicks can use it.
            this.jobDetail=detail;
            tvUserName.setText(detail.getName());
            // Any exception from the image load is swallowed, so the text fields below are still
            // filled.
            try{
                int width=50;
                int size= Utils.dpToPx(getContext().getResources().getDisplayMetrics(),width);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.app_icon);
                options.override(size, size);
                Glide.with(getContext()).load(detail.getImage()).apply(options).into(imgService);
            }catch (Exception e){}
            // Zero reviews hides the rating row and shows the no-rating label. Otherwise, e.g. 4
            // reviews shows "(4)" next to the average rating.
            if (detail.getNumReview() == 0) {
                llRating.setVisibility(View.GONE);
                tvNoRating.setVisibility(View.VISIBLE);

            } else {
                ratingbar.setRating(detail.getAverageRating());
                tvReviews.setText("("+detail.getNumReview()+")");
                llRating.setVisibility(View.VISIBLE);
                tvNoRating.setVisibility(View.GONE);

            }
            // With ISOther equal to 1 the property row is relabelled and shows the title instead
            // of the property name.
            if(detail.getISOther()==1){

                lblProperty.setText(getString(R.string.lbl_title));
                tvProperty.setText(detail.getTitle());
            }else {
                tvProperty.setText(detail.getPropertyName());
            }
            tvCatName.setText(detail.getCategoryName());
            tvDate.setText(detail.getRequestDate());
            tvTime.setText(detail.getPreferredName());
            tvAddress.setText(detail.getAddress());
            tvDetails.setText(detail.getDetails());

            // phone is shown only while in progress (1) or completed (2)
            if (detail.getPost_Status() == 1 || detail.getPost_Status() == 2) {
                // An empty phone hides the row even in those states; tapping a shown number calls
                // openWhatsApp.
                if (!detail.getCustomerPhone().equalsIgnoreCase("")) {
                    llCustomerPhone.setVisibility(View.VISIBLE);
                    tvCustomerPhone.setText(detail.getCustomerPhone());
                    tvCustomerPhone.setOnClickListener(this);
                } else {
                    llCustomerPhone.setVisibility(View.GONE);
                }
            } else {
                llCustomerPhone.setVisibility(View.GONE);
            }

            // Images are appended, not replaced, so a second successful response would list them
            // twice. This method never hides llImages.
            if (detail.getImages().size() != 0) {
                images.addAll(detail.getImages());
                imageAdapter.notifyDataSetChanged();
                llImages.setVisibility(View.VISIBLE);
            }

            // The status label appears when the screen is opened from a notification or from
            // history, or with a non-zero pos. For example, pos 3 with status 1 shows "IN
            // PROGRESS".
            if (fromNotification || isHistory || position != 0) {
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText(getOrderStatusText(detail.getPost_Status()));
            }

        }else {
            showToast(detail.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code the bid click passes to startActivityForResult.
        if (requestCode == 1) {
            if ((resultCode == Activity.RESULT_OK) & (data != null)) {
                boolean bid = data.getBooleanExtra("add_bid", false);
                // A completed bid is passed on: the host activity sets RESULT_OK with add_bid true
                // and finishes, so its own caller receives the bid flag.
                if (bid) {

                    Intent in = new Intent();
                    in.putExtra("add_bid", true);
                    if (getActivity() == null) {
                        AppLog.e("JobDetailFragment", "getActivity null");
                    }
                    getActivity().setResult(Activity.RESULT_OK, in);
                    getActivity().finish();
                    AppLog.e("JobDetailFragment", "backStackCount: " + getActivity().getSupportFragmentManager().getBackStackEntryCount());
                    AppLog.e("JobDetailFragment", "Result -1 " + data.getBooleanExtra("add_bid", false));
                } else {
                    AppLog.e("JobDetailFragment", "Data NULL");
                }
            } else {
                AppLog.e("JobDetailFragment", "Result Code error ");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBid:

                // The job detail goes to AddBid as its toString form under "data", with addBid
                // true. The result returns to onActivityResult with code 1.
                Bundle bundle=new Bundle();
                if(jobDetail!=null)
                {
                    bundle.putString("data",jobDetail.toString());
                    bundle.putBoolean("addBid",true);
                    Intent intent = new Intent(getContext(), AddBid.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;


            case R.id.llRating:
                if(jobDetail!=null)
                {
                    Bundle b = new Bundle();
                    // Login type 1 opens the reviews for the job's provider id; any other type
                    // opens those for the job's user id.
                    if(appPreference.getInt("PREFERRED_LOGIN")==1) b.putInt("providerId", jobDetail.getProviderId());
                    else b.putInt("providerId", jobDetail.getUserID());
                    Intent i=new Intent(getContext(), Review.class);
                    i.putExtras(b);
                    startActivity(i);


                }
                break;
            // Both the track row and its label open TrackOrderActivity with the order detail model
            // as the serializable "item" extra.
            case R.id.ll_constrain_Track_order:
            case R.id.tvTrackOrder:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("item",orderDetail.getOrderDetailModel());
                gotoActivity(TrackOrderActivity.class, bundle2, false);
                break;


            case R.id.tvCustomerPhone:

                openWhatsApp();

                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
