/*
 * Shows a read-only summary of a delivery or trip booking and starts payment for it. The summary
 * is built from the fragment's argument bundle. onCreateView inflates the data-binding layout,
 * then setupViews copies the bundle values into fields, fills the labels and wires the buttons.
 * Submitting turns the charge into a payment order through PromoCodePresenter, and onOrderCreated
 * passes the returned order id and key to the hosting AnyDeliveryActivity. The charge string also
 * serves as a status: "0" and "-1" block submission and show a message instead of a price.
 */
package com.gallarex.ui.anyDelivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.BalloonAnimation;
import com.gallarex.R;
import com.gallarex.binding.BookingDetailBaseBinding;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.PlaceDeliveryOrderModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.payment.PromoCodePresenter;
import com.gallarex.ui.payment.PromoCodeView;
import com.gallarex.ui.post_detail.PostDetailPresenter;
import com.gallarex.ui.post_detail.PostDetailView;
import com.gallarex.ui.posts.Posts;
import com.gallarex.utils.AppLog;

public class DeliverySummaryFragment extends BaseFragment implements PromoCodeView, PostDetailView {

    /**
     * Set in onCreateView before setupViews runs; every view update in this class goes through it.
     */
    BookingDetailBaseBinding binding;
    private String TAG = "DeliverySummeryFragment";
    PromoCodePresenter paymentPresenter;
    PostDetailPresenter postDetailPresenter;
    /**
     * deliveryCharge keeps the raw bundle string. "0" and "-1" are status codes, and any other
     * value must parse as a number when the order is submitted. details, weight and distance start
     * as null rather than empty.
     */
    private String deliveryCharge = "",promoCode = "", details,receiverPhone = "",scheduleTime = "",requestType ="", weight , distance;
    private String returnTrip = "",returnTripTime = "";
    private String needSuv = "";

    /**
     * Replaced from the bundle when present; otherwise placeDeliveryOrder reads coordinates and
     * addresses from this empty default.
     */
    private DeliveryChargeModel.DeliveryChargeReq deliveryChargeReq = new DeliveryChargeModel.DeliveryChargeReq();
    private String priceDetails = "";

    /**
     * Attached to each price balloon; a tap on the balloon itself does nothing.
     */
    private com.skydoves.balloon.OnBalloonClickListener balloonClickListener = new com.skydoves.balloon.OnBalloonClickListener() {

        @Override
        public void onBalloonClick(View view) {

        }
    };


    /**
     * Reads the bundle only when it carries a serialized deliveryChargeReq. Without one, the
     * fields keep their defaults and only the button handlers are attached.
     */
    private void setupViews() {

        paymentPresenter = new PromoCodePresenter(this);
        postDetailPresenter = new PostDetailPresenter(this);

        if (getArguments() != null && getArguments().getSerializable("deliveryChargeReq") != null)
        {
            // getString yields null for a missing key. Each string that is compared or
            // dereferenced below must therefore be present: deliveryCharge, scheduleTime,
            // returnTrip, requestType and needSuv, plus weight and distance for trips.
            deliveryCharge = getArguments().getString("deliveryCharge");
            priceDetails = getArguments().getString("priceDetails");
            distance = getArguments().getString("totalDistance");
            details = getArguments().getString("details");
            weight = getArguments().getString("weight");
            promoCode = getArguments().getString("promoCode");
            scheduleTime = getArguments().getString("scheduleTime");
            receiverPhone = getArguments().getString("receiverPhone");
            requestType = getArguments().getString("requestType");
            returnTrip = getArguments().getString("returnTrip");
            returnTripTime = getArguments().getString("returnTripTime");
            needSuv = getArguments().getString("need_suv");


            // The cast expects a DeliveryChargeReq under this key; its pickup and drop addresses
            // fill the two location rows.
            deliveryChargeReq = (DeliveryChargeModel.DeliveryChargeReq) getArguments().getSerializable("deliveryChargeReq");
            binding.tvPickupLocation.setText(deliveryChargeReq.getPickup_address());
            binding.tvDropLocation.setText(deliveryChargeReq.getDrop_address());

            // The schedule row is made visible only for a non-empty time; otherwise its visibility
            // is left as the layout set it.
            if(!scheduleTime.isEmpty())
            {
                binding.llScheduleTime.setVisibility(View.VISIBLE);
                binding.tvScheduleTime.setText(scheduleTime);
            }

            // Only returnTrip "1" shows the return row; an empty or any other value hides it. An
            // empty return time reads as ASAP, and any other time is formatted into
            // lbl_return_trip_time.
            if(returnTrip.isEmpty())
            {
                binding.llReturnScheduleTime.setVisibility(View.GONE);
            }else if(returnTrip.equalsIgnoreCase("1"))
            {
                binding.llReturnScheduleTime.setVisibility(View.VISIBLE);
                if(returnTripTime.isEmpty())
                    binding.tvReturnScheduleTime.setText(R.string.lbl_return_trip_ASAP);
                else binding.tvReturnScheduleTime.setText(getResources().getString(R.string.lbl_return_trip_time,returnTripTime));
            }else
            {
                binding.llReturnScheduleTime.setVisibility(View.GONE);
            }

            if(requestType.equalsIgnoreCase("anyTrip"))
            {
                // A return trip doubles the one-way distance: "3.5" parses to 3.5 and shows as
                // "7.0 M". A one-way trip shows the string unchanged, as "3.5 M".
                if(returnTrip.equalsIgnoreCase("1"))
                {
                    double dis = Double.parseDouble(distance);
                    binding.tvDistance.setText((dis*2)+" M");
                }else
                {
                    binding.tvDistance.setText(distance+" M");
                }
                binding.tvLabelCharge.setText("Trip Charge:");
                binding.tvLblWeight.setText("Vehicle:");
                // The weight string is matched as text, not as a number. "1" is Bike, "5.5" Car
                // and "2.0" Auto; anything else, including "2", falls back to Bike. needSuv "1"
                // adds the prefix "SUV ", giving for example "SUV Car".
                String vehicle = "Bike";
                if (weight.equalsIgnoreCase("1")){
                    vehicle = "Bike";
                }else if (weight.equalsIgnoreCase("5.5")){
                    vehicle = "Car";
                }else if (weight.equalsIgnoreCase("2.0")){
                    vehicle = "Auto";
                }
                if(needSuv.equalsIgnoreCase("1"))
                    binding.tvWeight.setText("SUV "+vehicle);
                else binding.tvWeight.setText(vehicle);
            }else
            {
                // Deliveries show distance and weight as given with units appended, so "4" becomes
                // "4 KG".
                binding.tvDistance.setText(distance+" M");
                binding.tvLabelCharge.setText("Delivery Charge:");
                binding.tvLblWeight.setText("Weight:");
                binding.tvWeight.setText(weight+" KG");
            }

            // The two status codes replace the price with a message; any other charge is shown
            // after the rupee symbol.
            if(deliveryCharge.equalsIgnoreCase("0"))
            {
                binding.tvDeliveryCharge.setText(getActivity().getResources().getString(R.string.lbl_trip_not_allowed));
            }
            else if(deliveryCharge.equalsIgnoreCase("-1"))
            {
                binding.tvDeliveryCharge.setText(getActivity().getResources().getString(R.string.lbl_booking_server_down));
            }
            else
            {
                binding.tvDeliveryCharge.setText(getActivity().getResources().getString(R.string.RupeeSymbol)+" "+deliveryCharge);
            }
        }


        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submission repeats the status checks, so a blocked or failed quote only shows a
                // toast and creates no order.
                if (deliveryCharge.equalsIgnoreCase("0")) {
                    Toast.makeText(activity, getActivity().getResources().getString(R.string.lbl_trip_not_allowed), Toast.LENGTH_SHORT).show();
                } else if(deliveryCharge.equalsIgnoreCase("-1"))
                {
                    Toast.makeText(activity,
                            getActivity().getResources().getString(R.string.lbl_booking_server_down),
                            Toast.LENGTH_SHORT).show();

                } else {

                    CreateOrderReq createOrderReq = new CreateOrderReq();
                    // The amount is sent in hundredths of the charge, e.g. "12.5" becomes 1250.
                    // The product is rounded to the nearest whole unit before the int cast.
                    createOrderReq.setAmount((int) Math.round(Double.parseDouble(deliveryCharge) * 100));
                    createOrderReq.setUserID(appPreference.getString("USER_ID"));
                    // onOrderCreated below is the callback that handles a created order.
                    paymentPresenter.createOrder(createOrderReq);

                }
            }
        });

        binding.btnEdit.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        binding.rlEdit.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        binding.imgInfo.setOnClickListener(view -> {
            showPriceBalloon();
        });

    }

    /**
     * Takes the bundle that setupViews reads; deliveryChargeReq must be a serialized
     * DeliveryChargeReq for any summary data to appear.
     */
    public static DeliverySummaryFragment newInstance(Bundle bundle)
    {
        DeliverySummaryFragment fragment = new DeliverySummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Shows the price breakdown in a balloon anchored to the info icon
    private void showPriceBalloon(){
        final Balloon.Builder builder = new Balloon.Builder(getActivity());
        builder.setArrowSize(10);
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
        builder.setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR);
        builder.setArrowPosition(0.5f);
        builder.setWidth(Integer.MIN_VALUE);
        builder.setPaddingLeft(20);
        builder.setPaddingRight(20);
        builder.setHeight(65);
        builder.setTextSize(15f);

        builder.setCornerRadius(4f);
        builder.setAlpha(0.8f);
        builder.setText(priceDetails);
        builder.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        // priceDetails is parsed as HTML, so any markup in it renders as formatting rather than
        // text.
        builder.setTextIsHtml(true);
        builder.setIconDrawable(null);

        builder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.providers));
        builder.setOnBalloonClickListener(balloonClickListener);
        builder.setBalloonAnimation(BalloonAnimation.FADE);

        // A new balloon is built on every tap. TOP orientation with showAlignBottom places it
        // below the info icon, with the arrow pointing up and centred at position 0.5.
        builder.build().showAlignBottom(binding.imgInfo);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupViews, which writes into it; the layout is inflated
        // unattached and returned as the fragment's root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), com.gallarex.R.layout.fragment_delivery_summery, container, false);
        setupViews();
        return binding.getRoot();
    }



    /**
     * This and the other empty callbacks below belong to the two view interfaces and do nothing on
     * this screen.
     */
    @Override
    public void showGenericResponse(BaseRes baseModel) {

    }

    /**
     * Any reported error is logged and the user is sent to Posts with "from" set to
     * "any_delivery"; the order is not retried.
     */
    @Override
    public void showError(String errorMessage) {
        AppLog.e(TAG, "placeDeliveryOrderRes: " + errorMessage);
        Bundle extras = new Bundle();
        extras.putString("from","any_delivery");
        gotoActivity(Posts.class, extras, true);

    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {
        // Skipped when the fragment is no longer attached. The host must be AnyDeliveryActivity
        // for the cast to succeed.
        if (getActivity() != null ) {

            // A non-empty order id starts payment with the charge as a float: "12.5" becomes
            // 12.5f, not the hundredths sent in the order. An empty id shows the server's message
            // instead.
            if (!createOrderRes.getOrderId().equalsIgnoreCase("")){
                ((AnyDeliveryActivity) getActivity()).startPayment(Float.parseFloat(deliveryCharge), createOrderRes.getOrderId(), createOrderRes.getRazorkey());
            }else{
                Toast.makeText(getContext(), createOrderRes.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPromoCodeListReceived(BaseRes baseRes) {

    }

    @Override
    public void onPromocodeApplied(PromocodeRes promocodeRes) {

    }

    @Override
    public void onPayNowSuccess(BaseRes baseRes) {

    }

    /**
     * Builds the booking from the bundle values and the stored charge request. Only "anyTrip"
     * bookings carry the SUV flag, and they go through createAnyTrip instead of
     * placeDeliveryOrder.
     */
    public void placeDeliveryOrder() {
        PlaceDeliveryOrderModel.PlaceDeliveryOrderReq placeDeliveryOrderReq = new PlaceDeliveryOrderModel.PlaceDeliveryOrderReq();
        placeDeliveryOrderReq.setUser_id(appPreference.getString("USER_ID"));
        placeDeliveryOrderReq.setDetails(details);
        // Coordinates, pincodes and addresses all come from deliveryChargeReq, the same quote the
        // summary shows.
        placeDeliveryOrderReq.setPickup_lat(deliveryChargeReq.getPickup_lat());
        placeDeliveryOrderReq.setPickup_lng(deliveryChargeReq.getPickup_lng());
        placeDeliveryOrderReq.setPickup_address(deliveryChargeReq.getPickup_address());
        placeDeliveryOrderReq.setPickup_pincode(deliveryChargeReq.getPickup_pincode());
        placeDeliveryOrderReq.setDrop_lat(deliveryChargeReq.getDrop_lat());
        placeDeliveryOrderReq.setDrop_lng(deliveryChargeReq.getDrop_lng());
        placeDeliveryOrderReq.setDrop_pincode(deliveryChargeReq.getDrop_pincode());
        placeDeliveryOrderReq.setDrop_address(deliveryChargeReq.getDrop_address());
        // This is the one-way value from the bundle, not the doubled figure shown for return
        // trips.
        placeDeliveryOrderReq.setDistance(distance);
        placeDeliveryOrderReq.setDelivery_charge(deliveryCharge);
        placeDeliveryOrderReq.setWeight(weight);
        placeDeliveryOrderReq.setPromo_code(promoCode);
        placeDeliveryOrderReq.setScheduleTime(scheduleTime);
        placeDeliveryOrderReq.setReceiver_mobile(receiverPhone);
        placeDeliveryOrderReq.setReturnTrip(returnTrip);
        placeDeliveryOrderReq.setReturnTripTime(returnTripTime);

        if(requestType.equalsIgnoreCase("anyTrip"))
        {
            // The SUV flag is set only on trips; deliveries leave it at the request's default.
            placeDeliveryOrderReq.setNeedSUV(needSuv);
            postDetailPresenter.createAnyTrip(placeDeliveryOrderReq);
        }else postDetailPresenter.placeDeliveryOrder(placeDeliveryOrderReq);
    }

    @Override
    public void showDeliveryCharge(DeliveryChargeModel.DeliveryChargeRes deliveryChargeRes) {

    }

    @Override
    public void showBidDetail(BidDetailRes bidRes) {

    }

    @Override
    public void onStatusChanged(BaseRes statusUpdateRes) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWeightList(WeightListModel.WeightListRes weightListRes) {

    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetailResponse) {


    }
}
