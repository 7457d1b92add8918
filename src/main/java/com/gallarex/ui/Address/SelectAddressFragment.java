/*
 * Lets the user pick an address by moving a map: the camera starts at a default point, at a
 * passed-in location or at the device's location, and every time it settles its centre is
 * reverse-geocoded. Each address found fills the address field and is kept in selectedAddress,
 * latitude, longitude and postalCode. The select button sends those values, plus the floor text,
 * back to the calling activity. A place chosen in the Places autocomplete screen also moves the
 * camera, which starts a new geocode. Device location updates move the camera only when no target
 * location was passed in the arguments.
 */
package com.gallarex.ui.Address;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.gallarex.ApiCallbacks;
import com.gallarex.GoogleApiConnector;
import com.gallarex.R;
import com.gallarex.ReverseGeocodeTask;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for map readiness, camera and marker events, GoogleApiClient connection
 * events, location updates from GoogleApiConnector, and reverse-geocode results.
 */
public class SelectAddressFragment extends BaseFragment
        implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ApiCallbacks, ReverseGeocodeTask.AddressListener {
    @BindView(R.id.btnSelectAdd)
    Button btnSelectAdd;
    @BindView(R.id.edtSearch)
    TextView edtSearch;
    @BindView(R.id.cardSearch)
    View viewSearch;
    @BindView(R.id.imgClearSearch)
    ImageView imgClearSearch;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtFloor)
    EditText edtFloor;
    @BindView(R.id.ll_address)
    View otherAddress;
    View rootView;
    String tag = SelectAddressFragment.class.getSimpleName();
    GoogleApiClient googleApiClient;
    GoogleMap googleMap;
    Location lastLocation;
    GoogleApiConnector locationHelper;
    SupportMapFragment mapFragment;
    ReverseGeocodeTask geocodeTask;
    HashMap<Address, Long> recentAddresses = new HashMap<Address, Long>();
    Address selectedAddress;
    DecimalFormat df = new DecimalFormat("##.####");

    /**
     * Coordinates and postal code of the last detected address, kept as strings, e.g. a latitude
     * of 12.9716 is stored as "12.9716". returnResult copies them into the result bundle.
     */
    String latitude, longitude, postalCode;
    /**
     * Camera start point used by onMapReady. A "location" Address in the arguments replaces it.
     */
    Double defaultLatitude = 12.9716, defaultLongitude = 77.5946;
    /**
     * hasTargetLocation is true once a location argument was read. While it is true,
     * onLocationChanged leaves the camera alone and autocomplete results move the camera directly.
     */
    boolean hasTargetLocation = false, fromPreview, fromRegister;


    /**
     * Must run after inflation because ButterKnife binds the fields to views in rootView. It also
     * reads the arguments before the map is requested, so the default point is final when
     * onMapReady runs.
     */
    private void initViews(View rootView) {

        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            fromPreview = getArguments().getBoolean("frompreview", false);
            fromRegister = getArguments().getBoolean("fromregister");
            getArguments().getString("filter", "all");
            Bundle bundle = getArguments();
            edtAddress.setText(bundle.getString("bundleaddress"));
            edtFloor.setText(bundle.getString("bundleaddressfloor"));

            // Address.getLatitude and getLongitude throw IllegalStateException when the Address
            // has no coordinates. In that case the fixed fallback pair is used, but
            // hasTargetLocation stays true.
            if (bundle.getParcelable("location") != null) {
                Address location = getArguments().getParcelable("location");
                if (location != null) {
                    try {
                        hasTargetLocation = true;
                        defaultLatitude = location.getLatitude();
                        defaultLongitude = location.getLongitude();
                    } catch (Exception e) {
                        defaultLatitude =  23.445345;
                        defaultLongitude =  72.34234;
                    }
                } else {
                    defaultLatitude =  23.445345;
                    defaultLongitude =  72.34234;
                }
            }
            Log.e(tag, "Select Address : " + defaultLatitude + " , " + defaultLongitude);
        }

        // With the floor field hidden, the returned floor is whatever text came in with
        // "bundleaddressfloor".
        if (fromPreview) {
            edtFloor.setVisibility(View.GONE);
        }
        initLocationHelper();
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapView);
        // onMapReady is called later, once the map is ready. This assumes R.id.mapView is a
        // SupportMapFragment in the inflated layout.
        mapFragment.getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        initViews(rootView);
        // initLocationHelper creates the connector only when fine location is already granted.
        // Otherwise one is still created and connected here.
        if (locationHelper == null) {
            locationHelper = new GoogleApiConnector(getActivity(), this);
            locationHelper.connect();
        }
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        // Registering these listeners is what drives geocoding: onCameraIdle fires after
        // moveCamera and after each user drag.
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnCameraMoveListener(this);
        this.googleMap.setOnCameraIdleListener(this);
        // setMyLocationEnabled throws SecurityException without a location permission, so it is
        // guarded by the check. Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
        // The camera moves to the default point if a target location was passed or if no device
        // location has arrived yet, so an earlier fix is not overridden.
        if (lastLocation == null || hasTargetLocation) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 17f));
        }
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Runs a new reverse-geocode task on the camera target each time. The dialog opened here is
     * closed in onAddressDetected.
     */
    @Override
    public void onCameraIdle() {
        Log.e(tag, "OnCamer Idel Called");

        // The camera target is the point under the map centre, so the address follows whatever the
        // user centres on.
        LatLng latLng = googleMap.getCameraPosition().target;
        geocodeTask = new ReverseGeocodeTask(latLng.latitude, latLng.longitude, getContext(), this);
        geocodeTask.execute();
        showDialog();
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onLocationUnavailable() {

    }

    /**
     * Also called from onActivityResult with a place's coordinates. googleMap stays null until
     * onMapReady, and the resulting exception is swallowed here, so lastLocation is still
     * recorded.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e(tag, "locationUpdate : " + location);
        try {
            if (!hasTargetLocation) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));
                googleMap.setMyLocationEnabled(true);
            }
        } catch (Exception e) {

        }
        this.lastLocation = location;
    }

    @Override
    public void onAddressDetected(Address address) {
        // Closes the progress dialog shown by onCameraIdle, whether or not an address came back.
        hideDialog();
        if (address != null) {
            selectedAddress = address;
            edtAddress.setText(address.getAddressLine(0));
            edtSearch.clearFocus();
            // Disconnects the location connector after the first address. Later camera moves still
            // geocode, because onCameraIdle does not depend on the connector.
            locationHelper.disconnect();
            postalCode = address.getPostalCode();
            latitude = String.valueOf(address.getLatitude());
            longitude = String.valueOf(address.getLongitude());
            Log.e(tag, "" + address.getAddressLine(0));
        } else {
            Log.e(tag, "Address Null");
            // On a null result the previous selectedAddress and stored coordinates are kept, so
            // the button can still return the earlier address.
            showToast("Address Not found");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.title_selectaddress));
        // The client is built only once per fragment instance. The id passed to enableAutoManage
        // identifies it among the activity's auto-managed clients, and connection failures go to
        // onConnectionFailed.
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
            builder.addApi(LocationServices.API);
            builder.enableAutoManage(getActivity(), 121, this);
            builder.addConnectionCallbacks(this);
            googleApiClient = builder.build();
        }
    }

    /**
     * Request code 1 matches onRequestPermissionsResult, which calls this again once the
     * permission is granted.
     */
    public void initLocationHelper() {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationHelper = new GoogleApiConnector(getActivity(), this);
            locationHelper.connect();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(tag, "Google Places API connection failed with error code: " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e("Google Client Connected", "called");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("Connection Suspended", "called");
    }

    /**
     * Both branches do the same thing: the result is returned only after at least one address has
     * been detected and the address field passes isValidField. Otherwise the tap does nothing.
     */
    @OnClick({R.id.btnSelectAdd, R.id.edtSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edtSearch:
                openPlaceAutocomplete();
                break;
            case R.id.btnSelectAdd:
                if (fromRegister) {

                    if (selectedAddress != null) {
                        if (isValidField(edtAddress)) {
                            returnResult(selectedAddress);
                        }
                    }


                } else {
                    if (selectedAddress != null) {
                        if (isValidField(edtAddress)) {
                            returnResult(selectedAddress);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Places must be initialized with the key before the autocomplete intent is built. Only ID,
     * NAME and LAT_LNG are requested, and onActivityResult uses just the name, id and LatLng.
     */
    private void openPlaceAutocomplete() {
        Places.initialize(getActivity().getApplicationContext(), getString(R.string.map_key));
        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(getActivity());
        try{
            // Request code 11 matches the case handled in onActivityResult. A failure to start the
            // activity is swallowed.
            startActivityForResult(intent, 11);
        }catch (Exception e ){

        }
    }

    /**
     * The returned address line comes from the geocoded Address, while the floor comes from the
     * edit text. The latitude, longitude and postal code are the values stored by the last
     * onAddressDetected.
     */
    private void returnResult(Address address) {
        hideDialog();
        Intent intent;
        Bundle bundle = new Bundle();
        // Uses the same keys initViews reads for location, address and floor.
        bundle.putParcelable("location", address);
        bundle.putString("bundleaddress", address.getAddressLine(0));
        bundle.putString("bundleaddressfloor", edtFloor.getText().toString());
        bundle.putString("bundleaddresspostal", postalCode);
        bundle.putString("key_latitude", latitude);
        bundle.putString("key_longitude", longitude);
        intent = new Intent(getContext(), SelectAddress.class);
        intent.putExtras(bundle);
        // The activity finishes with RESULT_OK, so its caller receives these extras.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(tag, "OnActivity Result Called"+requestCode);
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    // The Place's LatLng is copied into a Location so the no-target branch can
                    // reuse onLocationChanged.
                    final Place place = Autocomplete.getPlaceFromIntent(data);
                    AppLog.e(tag, "Place: " + place.getName() + ", " + place.getId());
                    Location location = new Location("");
                    location.setLatitude(place.getLatLng().latitude);
                    location.setLongitude(place.getLatLng().longitude);
                    // With a target location the camera moves directly. Otherwise the place goes
                    // through onLocationChanged, which also updates lastLocation.
                    if (hasTargetLocation) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));
                        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            googleMap.setMyLocationEnabled(true);
                        }
                    } else {
                        onLocationChanged(location);
                    }
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    AppLog.e(tag, status.getStatusMessage());
                }
                break;
            default:
                // Request codes other than 11 go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                    Log.e(tag, "GPS PERMISSION GRANTED");
                    initLocationHelper();
                }
                return;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes onResume ran first, since googleApiClient is created there.
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    /**
     * Text that is empty or only whitespace fails, e.g. "  " trims to "". In that case the message
     * is shown in errorTextView and focus moves to the field.
     */
    @Override
    public boolean isValidField(EditText editText, TextView errorTextView,
                                String errorMessage) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            errorTextView.setText(errorMessage);
            editText.requestFocus();
            return false;
        }

        return true;
    }
}
