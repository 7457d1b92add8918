/*
 * Shows a delivery order on a Google map and keeps it updated as the driver moves. The order
 * arrives as the serializable "item" argument in onCreate, and onViewCreated sets up Firestore,
 * the location client and the map, which arrives later through onMapReady. bindOrderDetails then
 * fills the driver card and attaches a Firestore snapshot listener on the driver's document. Each
 * snapshot passes lat/lng strings to drawTrackingRoute, which places driver, pickup, receiver and
 * merchant markers, fits the camera around them and asks DistanceCalculator for the
 * merchant-to-driver distance and ETA. onDestroyView removes the listener and resets the marker
 * flags.
 */
package com.gallarex.ui.trackorder;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.squareup.picasso.Picasso;
import com.gallarex.DistanceCalculator;
import com.gallarex.R;
import com.gallarex.binding.TrackItemBaseBinding;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.ImageUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrackOrderFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Centres the map on the first location fix it receives and then unregisters itself through
     * stopLocationUpdates.
     */
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleMap map;
    /**
     * Null means no driver marker exists yet, and drawTrackingRoute uses that to choose between
     * first-time marker creation and a plain move.
     */
    private Marker driverMarker;
    private Marker merchantMarker;
    /**
     * Set after the pickup and receiver markers are first added, so later first-branch calls only
     * extend the bounds; onDestroyView clears it.
     */
    private boolean stopMarkersAdded;
    /**
     * The listener is replaced in bindOrderDetails and removed in onDestroyView, so at most one
     * driver listener is active.
     */
    private ListenerRegistration driverListener;
    /**
     * Last fix from locationCallback; when it is non-null, drawTrackingRoute adds it to the camera
     * bounds.
     */
    Location currentLocation;
    TrackItemBaseBinding binding;
    OrderDetailResponse.OrderDetailModel orderDetail;
    FirebaseFirestore firestore;
    /**
     * Text shown in tvDistance and tvETA; distance holds kilometres as a decimal string such as
     * "2.35", or "0".
     */
    private String distance = "";
    private String duration = "";

    /**
     * Must run after onCreateView, because it uses binding; map is not set here but in onMapReady
     * once getMapAsync completes.
     */
    private void initMapAndLocation() {
       firestore=FirebaseFirestore.getInstance();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Setup Map
        SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        // If the layout has no map fragment, getMapAsync is never called and map stays null.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                for (Location location : locationResult.getLocations()) {
                    currentLocation = location;
                    // Only the first location in the batch is used, at zoom 15, and the break plus
                    // stopLocationUpdates make it a single centring.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
                    // stop after first update
                    stopLocationUpdates();
                    break;
                }
            }
        };

        binding.ivTrackLocation.setOnClickListener(this::onClick);


    }

    /**
     * Runs on every driver snapshot; any parse failure, null getter result or null map throws
     * inside the try and is only logged, so that snapshot leaves the map unchanged.
     */
    private void drawTrackingRoute(String driverLatStr, String driverLngStr) {

        try {
        double driverLat = Double.parseDouble(driverLatStr);
        double driverLng = Double.parseDouble(driverLngStr);
        LatLngBounds.Builder boundsBuilder;
        // A latitude of exactly 0 is treated as "no driver position"; tracking must also be "on"
        // (any case). Both branches start a fresh builder, so the bounds are rebuilt on each call.
        if(driverLat!=0 && orderDetail.getDriver_tracking().equalsIgnoreCase("on")) {
            boundsBuilder = LatLngBounds.builder();
            boundsBuilder.include(new LatLng(driverLat, driverLng));
        }else {
            boundsBuilder = LatLngBounds.builder();
        }
            // Pickup and receiver markers are added only once, while driverMarker is null. Once the
            // driver marker exists, later calls just move it and rebuild the bounds.
            if (driverMarker == null) {
                //  create markers
                if(driverLat!=0 && orderDetail.getDriver_tracking().equalsIgnoreCase("on")) {
                    // Created only when the driver condition holds; otherwise driverMarker stays
                    // null and the next snapshot takes this branch again, with stopMarkersAdded
                    // preventing duplicate stop markers.
                    driverMarker = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rider))
                            .position(new LatLng(driverLat, driverLng)).title(getResources().getString(R.string.driverLocation)));
                }
                final int len = orderDetail.getLocations().size();
                if (len> 0) {
                    final ArrayList<OrderDetailResponse.PickupDropData> orderData=orderDetail.getLocations();

                    for (int i = 0; i < len; i++) {
                        // Each stop is added to the bounds even when its marker already exists, so
                        // the camera still frames every stop.
                        if (!stopMarkersAdded) map.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(orderData.get(i).getPickup_details().getUser_lat()),Double.parseDouble(orderData.get(i).getPickup_details().getUser_lng())))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_location)).title(orderData.get(i).getPickup_details().getUser_address()));

                        boundsBuilder.include(new LatLng(Double.parseDouble(orderData.get(i).getPickup_details().getUser_lat()), Double.parseDouble(orderData.get(i).getPickup_details().getUser_lng())));

                        final int receiverlen = orderData.get(i).getReceiver_details().size();
                        final ArrayList<OrderDetailResponse.PickupDetails> receiverData=orderData.get(i).getReceiver_details();
                        for (int j = 0; j < receiverlen; j++) {
                            // Receiver icons come from ImageUtils.GetBitmapMarker using the
                            // drop_new drawable and the receiver's location index.
                            if (!stopMarkersAdded) map.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(receiverData.get(j).getUser_lat()), Double.parseDouble(receiverData.get(j).getUser_lng())))
                                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.GetBitmapMarker(getActivity(), R.drawable.drop_new, receiverData.get(j).getLocation_index()))).title(receiverData.get(j).getUser_address()));


                            boundsBuilder.include(new LatLng(Double.parseDouble(receiverData.get(j).getUser_lat()), Double.parseDouble(receiverData.get(j).getUser_lng())));
                        }
                    }
                }
                // Set after the loops, so on a second pass through this branch the loops only feed
                // the bounds.
                stopMarkersAdded = true;
            } else {
                // If exists, move it to the new position
                driverMarker.setPosition(new LatLng(driverLat, driverLng));
                final int len = orderDetail.getLocations().size();
                if (len > 0) {
                    final ArrayList<OrderDetailResponse.PickupDropData> orderData=orderDetail.getLocations();
                    for (int i = 0; i < len; i++) {
                        boundsBuilder.include(new LatLng(Double.parseDouble(orderData.get(i).getPickup_details().getUser_lat()), Double.parseDouble(orderData.get(i).getPickup_details().getUser_lng())));

                        final int receiverlen = orderData.get(i).getReceiver_details().size();
                        final ArrayList<OrderDetailResponse.PickupDetails> receiverData=orderData.get(i).getReceiver_details();
                        for (int j = 0; j < receiverlen; j++) {
                            boundsBuilder.include(new LatLng(Double.parseDouble(receiverData.get(j).getUser_lat()), Double.parseDouble(receiverData.get(j).getUser_lng())));
                        }
                    }
                }

            }
            // The merchant marker is created once and reused, but its point joins the bounds on
            // every call; null coordinates skip both steps.
            if (orderDetail.getMerchantDetails() != null) {
                if(orderDetail.getMerchantDetails().getLat() != null && orderDetail.getMerchantDetails().getLng() != null) {
                    if (merchantMarker == null) merchantMarker = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_restaurant_location))
                            .position(new LatLng(Double.parseDouble(orderDetail.getMerchantDetails().getLat()), Double.parseDouble(orderDetail.getMerchantDetails().getLng()))).title(getResources().getString(R.string.merchantLocation)));
                    boundsBuilder.include(new LatLng(Double.parseDouble(orderDetail.getMerchantDetails().getLat()), Double.parseDouble(orderDetail.getMerchantDetails().getLng())));
                }
            }
            if (currentLocation != null) {
                AppLog.e("TrackOrderFragment", "location: " + currentLocation);
                double lat = currentLocation.getLatitude();
                double lng = currentLocation.getLongitude();
                boundsBuilder.include(new LatLng(lat, lng));
            }

            // The bounds use 200 px padding; build() throws IllegalStateException when no point
            // was included (no driver, no stops, no merchant, no user location), and the catch
            // logs it.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));

            // Runs whenever the driver latitude is non-zero, even with tracking off; the merchant
            // is the origin, so missing merchant coordinates throw here and the labels are not
            // updated.
            if(driverLat!=0) {
                double merchantLat = Double.parseDouble(orderDetail.getMerchantDetails().getLat());
                double merchantLng = Double.parseDouble(orderDetail.getMerchantDetails().getLng());
                LatLng orgin = new LatLng(merchantLat, merchantLng);
                LatLng destination = new LatLng(driverLat, driverLng);
                FragmentActivity currentActivity = getActivity();
                DistanceCalculator distanceCalculator = new DistanceCalculator(currentActivity, orgin, destination);

                distanceCalculator.calculate(new DistanceCalculator.DistanceCallback() {
                    @Override
                    public void onDistanceCalculated(long distanceMeters, String getDistanceText, String getDurationText) {
                        // Example: 2350 metres gives 2350 / 1000 = 2.35, shown as "Distance: 2.35
                        // km"; a zero result shows "Distance: 0 km" and "ETA: 0 ".
                        if (distanceMeters != 0) {
                            // get value in km...//
                            double distanceKM = (double) distanceMeters / 1000d;
                            distance = distanceKM + "";
                            AppLog.e("TrackOrderFragment","DISTANCE = "+distance);
                            duration = getDurationText;
                            AppLog.e("TrackOrderFragment","duration: "+duration);

                            double total =Double.parseDouble(distance);
                        } else {
                            distance = "0";
                            duration = "0";
                        }
                        binding.tvDistance.setText("Distance: " + distance + " km");
                        binding.tvETA.setText("ETA: " + duration + " ");
                        AppLog.e("TrackOrderFragment", "getDistance: ELSEEEE");
                    }

                });
            }
        } catch (Exception e) {
            AppLog.e("TrackOrderFragment", "Exception : " + e.toString());
        }

    }

    /**
     * Unregisters locationCallback from the fused provider so no further fixes move the camera.
     */
    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // drawTrackingRoute and locationCallback both use this reference, so snapshots that arrive
        // before the map is ready fail inside drawTrackingRoute's try.
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           default:

                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderDetail stays null, and bindOrderDetails then shows a toast and
        // leaves the screen.
        if (getArguments() != null) {
            orderDetail = (OrderDetailResponse.OrderDetailModel)getArguments().getSerializable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on fragment_order_track producing a TrackItemBaseBinding.
        binding = (TrackItemBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_track, container, false);
        return binding.getRoot();

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreate because it needs the inflated binding and the child
        // map fragment.
        initMapAndLocation();

    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops snapshots from calling drawTrackingRoute against a destroyed
        // view.
        if (driverListener != null) {
            driverListener.remove();
            driverListener = null;
        }
        // Clearing these lets a recreated view add the merchant and stop markers again on its new
        // map.
        merchantMarker = null;
        stopMarkersAdded = false;
        super.onDestroyView();
    }

    /**
     * Depends on firestore and binding, so it must be called after onViewCreated; calling it again
     * replaces the driver listener.
     */
    public void bindOrderDetails() {


        if (orderDetail != null) {
            String imageUrl=orderDetail.getDriver_details().getProfile_picture();
            // With an empty or null URL the image view keeps its current content.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso
                        .get()
                        .load(imageUrl)
                        .into(binding.ivDriveImage);
            }
            // The card is hidden only when the status text equals "Delivered", ignoring case and
            // surrounding whitespace.
            if(!orderDetail.getOrder_status_text().trim().equalsIgnoreCase("Delivered")) {
                binding.cardDetail.setVisibility(View.VISIBLE);

            }else{

                binding.cardDetail.setVisibility(View.GONE);
            }


            binding.tvDriverName.setText(orderDetail.getDriver_details().getDriver_name());
            binding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // ACTION_DIAL only opens the dialer prefilled with the number, so no call
                        // permission is needed; a failure such as no dialer app is caught and
                        // printed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetail.getDriver_details().getDriver_mobile_no_With_CountryCode()));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Removing the earlier registration keeps repeated calls from stacking listeners that
            // would each redraw the map.
            if (driverListener != null) driverListener.remove();
            driverListener = firestore.collection("driver").document(orderDetail.getDriver_details().getDriver_id()).addSnapshotListener(new EventListener<DocumentSnapshot>() {

                @Override
                public void onEvent(DocumentSnapshot snapshot,
                                    FirebaseFirestoreException e) {
                    if (e != null) {
                        AppLog.e("TrackOrderFragment", "Listen failed." + e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {
                        AppLog.e("TrackOrderFragment", "Current data: " + snapshot.getData());
                        try {
                            if (snapshot.getData() != null) {
                                // getString throws when lat or lng is missing, and the catch only
                                // logs it, so that snapshot does not redraw.
                                JSONObject driverObj = new JSONObject(snapshot.getData());
                                String lat = driverObj.getString("lat");
                                String lng = driverObj.getString("lng");
                                drawTrackingRoute(lat,lng);
                            }
                        } catch (Exception ex) {
                            AppLog.e("TrackOrderFragment", "Exception : " + ex);
                        }
                    } else {
                        AppLog.e("TrackOrderFragment", "Current data: null");
                    }
                }
            });
        }else{
            // With no order there is nothing to track, so a toast is shown and the fragment backs
            // out.
            showToast(getResources().getString(R.string.data_not_found));
            getActivity().onBackPressed();
        }
    }
}
