/*
 * Shows a live map for one order. On each resume the fragment asks PostDetailPresenter for the bid
 * and the order; showBidDetail fills in the price, and showOrderDetail fills the bottom sheet, may
 * open a rating dialog and then calls bindDriverDetails. That method listens to the driver's
 * Firestore document and passes each new lat/lng to drawRoute, which places the rider, pickup and
 * drop markers and fits the camera around them. The map comes from onMapReady and the last device
 * fix from locationCallback. MapView lifecycle calls are forwarded from the matching fragment
 * callbacks, and the snapshot listener is removed in onDestroy.
 */
package com.gallarex.ui.trackorder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.DistanceCalculator;
import com.gallarex.R;
import com.gallarex.binding.RatingFormBaseBinding;
import com.gallarex.binding.TrackingBaseBinding2;
import com.gallarex.models.BaseRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.DriverFeedbackModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.post_detail.DeliveryTypeDetailsActivity;
import com.gallarex.ui.post_detail.PostDetailPresenter;
import com.gallarex.ui.post_detail.PostDetailView;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.DateTimeHelper;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveTrackOrderFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, PostDetailView {


    TrackingBaseBinding2 binding;
    /**
     * Holds the last successful order response, which the view-details button passes on. It starts
     * as an empty response, so that button has an object to send before data arrives.
     */
    OrderDetailResponse orderDetails = new OrderDetailResponse();
    /**
     * Inner order model used by drawRoute, bindDriverDetails and the feedback dialog. It is null
     * until showOrderDetail receives a response whose status is true.
     */
    OrderDetailResponse.OrderDetailModel orderDetail;
    FirebaseFirestore firestore;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Latest device fix from locationCallback; drawRoute adds it to the camera bounds when it is
     * set.
     */
    Location lastLocation;
    private LocationCallback locationCallback;
    /**
     * Text shown as distance and ETA, rewritten by each distance calculation.
     */
    private String distance = "", duration = "";
    /**
     * Read from the fragment arguments in initViews and sent in the bid and job post requests.
     */
    public int bidId, requestId;
    public boolean fromNotification;
    /**
     * Rider marker. drawRoute creates it once and afterwards only moves it.
     */
    private Marker driverMarker;
    private GoogleMap map;
    /**
     * Registration of the driver document listener, kept so it can be removed before
     * re-registering and in onDestroy.
     */
    private ListenerRegistration driverListener;
    /**
     * Set after the pickup and drop markers are first added. Later passes through the driverMarker
     * == null branch then only rebuild the bounds and do not add duplicate stop markers.
     */
    private boolean stopMarkersAdded;

    PostDetailPresenter presenter;
    /**
     * Last bid response. It is null until showBidDetail runs and is passed as is to the details
     * screen.
     */
    BidDetailRes bidDetail;

    public LiveTrackOrderFragment() {
        // Required empty public constructor
    }


    /**
     * Needs orderDetail and its driver details. Without orderDetail it shows a not-found toast and
     * leaves the screen.
     */
    private void bindDriverDetails() {

        if (orderDetail != null) {
            String imgUrl = orderDetail.getDriver_details().getProfile_picture();
            if (!TextUtils.isEmpty(imgUrl)) {
                Picasso.get()
                        .load(imgUrl)
                        .into(binding.ivDriveImage);
            }

            binding.tvDriverName.setText(orderDetail.getDriver_details().getDriver_name());

            binding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the dialer prefilled with the number including country code;
                        // failures such as no dialer app are caught and printed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetail.getDriver_details().getDriver_mobile_no_With_CountryCode()));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // showOrderDetail can run again after each resume, so the old listener is removed
            // first to keep a single driver listener active.
            if (driverListener != null) {
                driverListener.remove();
            }
            // Each change to driver/<driver_id> delivers the document; its lat and lng are read as
            // strings and drawn.
            driverListener = firestore.collection("driver").document(orderDetail.getDriver_details().getDriver_id()).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot snapshot,
                                    FirebaseFirestoreException e) {
                    if (e != null) {
                        AppLog.e("LiveTrackOrderFragment", "Listen failed." + e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {
                        AppLog.e("LiveTrackOrderFragment", "Current data: " + snapshot.getData());
                        try {
                            if (snapshot.getData() != null) {
                                JSONObject jsonObject = new JSONObject(snapshot.getData());
                                // getString throws if either key is missing, which skips drawRoute
                                // for that update.
                                String lat = jsonObject.getString("lat");
                                String lng = jsonObject.getString("lng");
                                drawRoute(lat, lng);
                            }
                        } catch (Exception ex) {
                            AppLog.e("LiveTrackOrderFragment", "Exception : " + ex);
                        }


                    } else {
                        AppLog.e("LiveTrackOrderFragment", "Current data: null");

                        // A missing driver document is drawn as 0,0, which drawRoute treats as
                        // having no driver position, so only the stops and the last fix are
                        // framed.
                        drawRoute("0", "0");
                    }

                }
            });

        } else {
            showToast(getResources().getString(R.string.data_not_found));
            getActivity().onBackPressed();
        }
    }

    /**
     * Parses the driver position, builds camera bounds and adds markers; a latitude of exactly 0
     * means there is no driver position. Any parse or map error is logged and ends the method. It
     * expects map to have been set by onMapReady.
     */
    private void drawRoute(String lat, String lng) {


        try {
            double lati = Double.parseDouble(lat);
            double lngi = Double.parseDouble(lng);

            AppLog.e("LiveTrackOrderFragment", "lat: " + lati + " lng:" + lngi);
            LatLngBounds.Builder builder;
            // The driver point joins the bounds only when it is known and the order is not
            // Delivered. For example, lat "12.9" with any other status is included, while a
            // Delivered order leaves it out.
            if (lati != 0 && !orderDetail.getOrder_status_text().trim().equalsIgnoreCase("Delivered"))
                builder = LatLngBounds.builder().include(new LatLng(lati, lngi));
            else
                builder = LatLngBounds.builder();

            // The first pass creates markers; later passes only move the rider marker and
            // recompute the bounds.
            if (driverMarker == null) {

                if (lati != 0 && !orderDetail.getOrder_status_text().trim().equalsIgnoreCase("Delivered")) {
                    MarkerOptions sydneyMarkerOptions = new MarkerOptions();
                    sydneyMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rider));
                    sydneyMarkerOptions.position(new LatLng(lati, lngi));
                    sydneyMarkerOptions.title(getResources().getString(R.string.driverLocation));

                    driverMarker = map.addMarker(sydneyMarkerOptions);

                    // The point was already included when the builder was created, and including
                    // it twice leaves the bounds unchanged.
                    builder.include(new LatLng(lati, lngi));

                }

                try {
                    // Each location has one pickup (shop icon) and a list of receivers (home
                    // icon). Coordinates are strings parsed to doubles, and one that cannot be
                    // parsed aborts the whole draw.
                    ArrayList<OrderDetailResponse.PickupDropData> locations = orderDetail.getLocations();
                    if (locations.size() > 0) {
                        for (int i = 0; i < locations.size(); i++) {
                            MarkerOptions sydneyMarkerOptions = new MarkerOptions();
                            double userLat = Double.parseDouble(locations.get(i).getPickup_details().getUser_lat());
                            double userLng = Double.parseDouble(locations.get(i).getPickup_details().getUser_lng());
                            sydneyMarkerOptions.position(new LatLng(userLat, userLng));
                            sydneyMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_yellow));
                            sydneyMarkerOptions.title(locations.get(i).getPickup_details().getUser_address());

                            // Example: if the first update had no driver position, driverMarker
                            // stays null and the next update re-enters this branch; the flag then
                            // stops the stop markers from being added a second time.
                            if (!stopMarkersAdded) map.addMarker(sydneyMarkerOptions);
                            double lati1 = Double.parseDouble(locations.get(i).getPickup_details().getUser_lat());
                            double lngi1 = Double.parseDouble(locations.get(i).getPickup_details().getUser_lng());
                            builder.include(new LatLng(lati1, lngi1));


                            ArrayList<OrderDetailResponse.PickupDetails> receiver_details = locations.get(i).getReceiver_details();
                            if (receiver_details.size() > 0) {
                                for (int j = 0; j < receiver_details.size(); j++) {
                                    sydneyMarkerOptions = new MarkerOptions();
                                    double dropLat = Double.parseDouble(receiver_details.get(j).getUser_lat());
                                    double dropLng = Double.parseDouble(receiver_details.get(j).getUser_lng());
                                    sydneyMarkerOptions.position(new LatLng(dropLat, dropLng));
                                    sydneyMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_home));
                                    sydneyMarkerOptions.title(receiver_details.get(j).getUser_address());

                                    if (!stopMarkersAdded) map.addMarker(sydneyMarkerOptions);
                                    double lati2 = Double.parseDouble(receiver_details.get(j).getUser_lat());
                                    double lngi2 = Double.parseDouble(receiver_details.get(j).getUser_lng());
                                    builder.include(new LatLng(lati2, lngi2));
                                }
                            }


                        }
                    }
                    // This is set only after every stop has been parsed without error.
                    stopMarkersAdded = true;
                } catch (Exception ex) {
                    AppLog.e("LiveTrackOrderFragment", "Exception : " + ex.toString());
                    return;
                }


            } else {

                // The marker moves even for a Delivered order. A latitude of 0 leaves it at its
                // previous spot and out of the bounds.
                if (lati != 0) {
                    driverMarker.setPosition(new LatLng(lati, lngi));
                    builder.include(new LatLng(lati, lngi));
                }

                try {
                    ArrayList<OrderDetailResponse.PickupDropData> locations = orderDetail.getLocations();
                    if (locations.size() > 0) {
                        for (int i = 0; i < locations.size(); i++) {
                            double userLat = Double.parseDouble(locations.get(i).getPickup_details().getUser_lat());
                            double userLng = Double.parseDouble(locations.get(i).getPickup_details().getUser_lng());
                            builder.include(new LatLng(userLat, userLng));


                            ArrayList<OrderDetailResponse.PickupDetails> receiver_details = locations.get(i).getReceiver_details();
                            for (int j = 0; j < receiver_details.size(); j++) {
                                double dropLat = Double.parseDouble(receiver_details.get(j).getUser_lat());
                                double dropLng = Double.parseDouble(receiver_details.get(j).getUser_lng());
                                builder.include(new LatLng(dropLat, dropLng));
                            }


                        }
                    }
                } catch (Exception ex) {
                    AppLog.e("LiveTrackOrderFragment", "Exception : " + ex.toString());
                    return;
                }

            }

            // Including the device fix keeps the user's own position in view.
            if (lastLocation != null) {
                double lati2 = lastLocation.getLatitude();
                double lngi2 = lastLocation.getLongitude();
                builder.include(new LatLng(lati2, lngi2));
            }


            // A fixed 200-pixel margin is kept between the bounds and the map edges.
            int padding = (int) (200); // offset from edges of the map in pixels
            // With no driver, stops or fix, the builder is empty and build throws; the outer catch
            // logs this, so the camera does not move.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));

            // Distance and ETA are measured from the merchant location to the driver, and only
            // when a driver position is known.
            if (lati != 0){
                double merchantLat = Double.parseDouble(orderDetail.getMerchantDetails().getLat());
                double merchantLong = Double.parseDouble(orderDetail.getMerchantDetails().getLng());
                LatLng merchantLatLng = new LatLng(merchantLat, merchantLong);
                LatLng driverLatLng = new LatLng(lati, lngi);;
                new DistanceCalculator(getActivity(), merchantLatLng, driverLatLng).calculate(new DistanceCalculator.DistanceCallback() {
                    @Override
                    public void onDistanceCalculated(long distanceMeters, String distanceText, String durationText) {
                        if (distanceMeters != 0) {
                            // Meters become kilometers as text; for example, 2450 m gives "2.45".
                            // A zero result shows 0 for both distance and ETA.
                            distance = distanceMeters / 1000.00 + "";
                            AppLog.e("LiveTrackOrderFragment", "DISTANCE = " + distance);

                            duration = durationText;
                            AppLog.e("LiveTrackOrderFragment", "duration: " + duration);
                            double kmDisatnce = Double.parseDouble(distance);

                        } else {
                            distance = "0";
                            duration = "0";
                        }
                        binding.driverDetailsLayout.tvDistance.setText("Distance: " + distance + " km");
                        binding.driverDetailsLayout.tvEta.setText("ETA: " + duration);
                        AppLog.e("LiveTrackOrderFragment", "getDistance: ELSEEEE");
                    }
                });
            }

        } catch (Exception ex) {
            AppLog.e("LiveTrackOrderFragment", "Exception : " + ex.toString());
        }
    }

    /**
     * Unregisters locationCallback from the fused location client, so it receives no further
     * fixes.
     */
    private void startLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(
                locationCallback);
    }

    /**
     * Asks for a driver rating. The dialog cannot be closed by touching outside it, but back or
     * the close icon dismiss it.
     */
    private void showFeedbackDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        RatingFormBaseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_feedback_driver, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.tvDriverName.setText(orderDetail.getDriver_details().getDriver_name());

        String imgProfile = orderDetail.getDriver_details().getProfile_picture();

        if (!TextUtils.isEmpty(imgProfile)) {
            RequestCreator requestCreator = Picasso.get().load(imgProfile);
            requestCreator
                    .placeholder(R.drawable.app_icon);
            requestCreator
                    .into(dialogBinding.ivDriverImage);
        }


        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating keeps the dialog open and shows a prompt. Otherwise the rating is
                // sent to the presenter as text (4.0 becomes "4.0"), together with the driver,
                // order, customer and review text.
                if (dialogBinding.ratingBar.getRating() != 0) {
                    dialog.dismiss();

                    DriverFeedbackModel.DriverFeedbackReq req = new DriverFeedbackModel.DriverFeedbackReq();
                    req.setDriver_ID(orderDetail.getDriver_details().getDriver_id());
                    req.setRating(String.valueOf(dialogBinding.ratingBar.getRating()));
                    req.setRequest_ID(orderDetail.getOrder_id());
                    req.setReview(dialogBinding.etReview.getText().toString());
                    req.setUser_ID(orderDetail.getCustomer_id());
                    presenter.submitDriverFeedback(req);
                } else {
                    showToast("Give  Rating");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // mapView.onCreate gets the saved state before the map is requested. MapView needs its
        // host to forward lifecycle calls, as the overrides below do.
        binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.fragment_live_track_order, container, false);

        binding.mapView.onCreate(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    private void initViews() {

        presenter = new PostDetailPresenter(this);


        // Missing keys default to 0 and false; getArguments is expected to be non-null, as set by
        // the hosting activity.
        bidId = getArguments().getInt("id", 0);
        requestId = getArguments().getInt("request_id", 0);
        getArguments().getBoolean("payNow", false);
        fromNotification = getArguments().getBoolean("fromNotification", false);

        firestore = FirebaseFirestore.getInstance();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // onMapReady receives the map asynchronously, and map stays null until then.
        binding.mapView.getMapAsync(this);


        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Only the first location of a result is used: it is stored, the camera zooms to
                // level 15 on it, and then updates are stopped.
                for (Location location : locationResult.getLocations()) {
                    lastLocation = location;
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    startLocationUpdates();
                    break;
                }
            }
        };

        binding.ivTrackLocation.setOnClickListener(this);

        // The bottom sheet opens expanded, so the order info is visible from the start.
        BottomSheetBehavior.from(binding.driverDetailsLayout.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.driverDetailsLayout.tvViewDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // Both objects go to the details screen as they are at tap time; bidDetail may
                // still be null.
                bundle.putSerializable("orderDetails", orderDetails);
                bundle.putSerializable("bidDetail", bidDetail);

                Intent intent = new Intent(getActivity(), DeliveryTypeDetailsActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        // Sends a text intent to one messaging app's package, with a jid built from the driver
        // number. If no activity resolves, a toast is shown instead.
        binding.driverDetailsLayout.ivWhatsapp.setOnClickListener(view -> {
            AppLog.e("LiveTrackOrderFragment", "onClick: " + orderDetails.getOrderDetailModel().getDriver_details().getMobile_no());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hi");
            intent.putExtra("jid","91"+orderDetails.getOrderDetailModel().getDriver_details().getMobile_no()+"@s.whatsapp.net");
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(),
                        "WhatsApp application not found", Toast.LENGTH_SHORT)
                        .show();
            }
        });


    }

    /**
     * A + is put before the given digits, so callers pass the country code and number together.
     */
    public void dialDriver(String mobile_number) {
        Uri number = Uri.parse("tel:+" + mobile_number);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    /**
     * Requests the order by requestId for the stored user from the presenter, which was created
     * with this fragment as its view.
     */
    public void loadJobPostDetail() {
        JobPostDetailReq postDetailReq = new JobPostDetailReq();
        postDetailReq.setRequest_ID(requestId);
        postDetailReq.setUserID(appPreference.getString("USER_ID"));
        AppLog.e("POstDeatil: ", "" + fromNotification);
        presenter.getJobPostDetail(postDetailReq);
    }

    public void loadBidDetail() {
        BidDetailReq bidDetailReq = new BidDetailReq();
        bidDetailReq.setBid_ID(bidId);
        bidDetailReq.setUserID(appPreference.getString("USER_ID"));
        AppLog.e("POstDeatil: ", "" + fromNotification);
        presenter.getBidDetail(bidDetailReq);
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Both requests repeat on every resume, so bid and order data are fetched again each time
        // the screen returns.
        loadBidDetail();
        loadJobPostDetail();
    }


    /**
     * The error, warning, charge, generic and weight callbacks do nothing on this screen.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showDeliveryCharge(DeliveryChargeModel.DeliveryChargeRes res) {

    }

    @Override
    public void showGenericResponse(BaseRes res) {

    }

    @Override
    public void showWeightList(WeightListModel.WeightListRes res) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }




    @Override
    public void showBidDetail(BidDetailRes bidDetail) {
        AppLog.e("UpdateReq", bidDetail.toString());
        this.bidDetail = bidDetail;
        // The total is shown with the currency symbol from resources; getActivity must be non-null
        // here.
        binding.driverDetailsLayout.tvTotalPrice.setText("Total Price: " + this.getActivity().getResources().getString(R.string.RupeeSymbol) + " " + bidDetail.getTotalAmount());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored for drawRoute and locationCallback; no markers are added until a
        // driver update arrives.
        map = googleMap;
        AppLog.e("LiveTrackOrderFragment", "onMapReady: ");

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the Firestore listener stops driver updates from reaching drawRoute after the
        // fragment is destroyed.
        if (driverListener != null) {
            driverListener.remove();
            driverListener = null;
        }
        binding.mapView.onDestroy();
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetailModel) {
        // A response whose status is false is ignored, leaving the previous data on screen.
        if (!orderDetailModel.isStatus()) {
            return;
        }

        AppLog.e("LiveTrackOrderFragment", "orderDetailModel : " + new Gson().toJson(orderDetailModel).toString());
        orderDetails = orderDetailModel;
        orderDetail = orderDetailModel.getOrderDetailModel();
        // The feedback dialog opens only when review_done is the string false in any letter case;
        // null or other values skip it.
        if (orderDetail.getReview_done() != null && orderDetail.getReview_done().equalsIgnoreCase("false")) {
            showFeedbackDialog();
        }

        // The status text decides what is shown. Waiting for acceptance hides driver info,
        // distance and ETA; Delivered shows driver info but hides distance and ETA; any other
        // status shows all three.
        if (orderDetail.getOrder_status_text().trim().equalsIgnoreCase("Waiting for acceptance")) {
            binding.driverDetailsLayout.layoutDriverInfo.setVisibility(View.GONE);
            binding.driverDetailsLayout.tvEta.setVisibility(View.GONE);
            binding.driverDetailsLayout.tvDistance.setVisibility(View.GONE);

        } else {
            binding.driverDetailsLayout.layoutDriverInfo.setVisibility(View.VISIBLE);

            if (orderDetail.getOrder_status_text().trim().equalsIgnoreCase("Delivered")) {
                binding.driverDetailsLayout.tvEta.setVisibility(View.GONE);
                binding.driverDetailsLayout.tvDistance.setVisibility(View.GONE);
            } else {
                binding.driverDetailsLayout.tvEta.setVisibility(View.VISIBLE);
                binding.driverDetailsLayout.tvDistance.setVisibility(View.VISIBLE);
            }
        }

        AppLog.e("LiveTrackOrderFragment", "ORDER_STATUS:: " + orderDetailModel.getOrderDetailModel().getOrder_status_text());
        binding.driverDetailsLayout.tvOrderStatus.setText(orderDetailModel.getOrderDetailModel().getOrder_status_text());
        // Server time in yyyy-MM-dd HH:mm:ss is shown as 12-hour time; for example, 14:05:00
        // becomes @02:05 PM.
        binding.driverDetailsLayout.tvStatusTime.setText("@" + DateTimeHelper.convertFormat(orderDetailModel.getOrderDetailModel().getOrder_status_datetime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
        binding.driverDetailsLayout.tvDriverName.setText(orderDetailModel.getOrderDetailModel().getDriver_details().getDriver_name());
        binding.driverDetailsLayout.tvDeliveryAddress.setText(orderDetailModel.getOrderDetailModel().getDelivery_address());

        // When the driver has a mobile number, the call and message buttons are made visible;
        // nothing here hides them again.
        if (!TextUtils.isEmpty(orderDetailModel.getOrderDetailModel().getDriver_details().getMobile_no())) {
            binding.driverDetailsLayout.ivCallDriver.setVisibility(View.VISIBLE);
            binding.driverDetailsLayout.ivWhatsapp.setVisibility(View.VISIBLE);
        }

        binding.driverDetailsLayout.ivCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The country code and number are joined, and dialDriver adds the leading +.
                dialDriver(orderDetailModel.getOrderDetailModel().getDriver_details().getCountry_code() + orderDetailModel.getOrderDetailModel().getDriver_details().getMobile_no());
            }
        });
        // Glide loads the driver picture into a square of dimensionInPx, with the app icon as
        // placeholder.
        int dimensionInDp = (int) activity.getResources().getDimension(R.dimen.size_list_adimage);
        final int dimensionInPx = Utils.dpToPx(activity.getResources().getDisplayMetrics(), dimensionInDp);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.app_icon);
        requestOptions.override(dimensionInPx, dimensionInPx);
        Glide.with(activity).load(orderDetailModel.getOrderDetailModel().getDriver_details().getProfile_picture())
                .apply(requestOptions)
                .into(binding.driverDetailsLayout.ivDriverImage);

        // This runs last, so orderDetail is already set when the driver listener and drawRoute use
        // it.
        bindDriverDetails();

    }


}
