/*
 * Hosts a PreviewListFragment for a category, subcategory and filter, or for a single provider id,
 * and feeds it a location and a search radius. The location comes either from a fused location
 * fix, which is reverse-geocoded to show an address in the toolbar, or from an address picked in
 * SelectAddress. Each path stores the latitude and longitude and then asks the fragment to reload.
 * A five-step seek bar scales the category's maximum range, and every change reloads once
 * coordinates exist. A timeout runnable and connection failures fall back to an error toast that
 * asks the user to pick an address.
 */
package com.gallarex.ui.preview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.gallarex.ApiCallbacks;
import com.gallarex.GoogleApiConnector;
import com.gallarex.R;
import com.gallarex.ReverseGeocodeTask;
import com.gallarex.ReverseGeocodeTask.AddressListener;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.Address.SelectAddress;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewListActivity extends BaseActivity implements LocationListener, ApiCallbacks, SeekBar.OnSeekBarChangeListener, AddressListener,GoogleApiClient.OnConnectionFailedListener,GoogleApiClient.ConnectionCallbacks {

    private static String TAG = "PreviewListActivity";

    PreviewListFragment fragment;
    SeekBar rangeSeekBar;
    TextView rangeText;
    /**
     * Maximum range read from the intent; it stays 0 when the screen is opened for a provider id.
     */
    int maxRange;
    int subcategoryId;
    int categoryId;
    String filter;
    String filterNames;
    /**
     * Current seek bar step, from 1 to 5; the requested radius is maxRange * progressScale / 5 in
     * whole kilometres.
     */
    int progressScale;
    /**
     * Stored as strings and null until a fix or a picked address arrives; reloads are skipped
     * while latitude is null.
     */
    String latitude;
    String longitude;
    String categoryName;
    /**
     * True once an address has been picked; onStart then skips starting location updates.
     */
    boolean hasAddress;
    /**
     * Set by updateLocation so that a pending timeout does nothing once a result, even a failed
     * one, has been handled.
     */
    boolean locationReceived = false;
    Handler handler;
    GoogleApiConnector locationHelper;
    GoogleApiClient googleApiClient;
    /**
     * Non-empty only when the intent carried providerId; reloads then show that provider instead
     * of a filtered list.
     */
    private String providerId = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Replaces any fragment already in the container and hands the bundle on as the fragment's
     * arguments.
     */
    private void showFragment(Bundle bundle) {
        setToolbarTitle(bundle.getString("cat_name"));
        fragment = new PreviewListFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }

    private void handleLocationFailure() {
        showLocationError(true);
        // Moves the seek bar to its top step so that the range text shows the full maxRange;
        // onProgressChanged sends a reload only if latitude was already set.
        rangeSeekBar.setProgress(5);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        updateLocation(null);
    }

    /**
     * Handles the outcome of a location attempt. It stops and disconnects the location helper and
     * cancels the pending timeout. It then either takes the failure path for a null location or
     * starts reverse geocoding. The coordinates are stored as strings, and onAddressDetected uses
     * them later to load the list.
     */
    public void updateLocation(Location location) {
        Log.e(TAG, "LocationUpdateFromFusedAPI");
        locationReceived = true;
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
            locationHelper.disconnect();
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        if (location == null) {
            handleLocationFailure();
            return;
        }
        new ReverseGeocodeTask(location.getLatitude(), location.getLongitude(), this, this).execute();
        latitude = location.getLatitude() + "";
        longitude = location.getLongitude() + "";
    }

    public void dialPhone(Bundle b) {
        // The stored number is prefixed with "+"; ACTION_DIAL opens the dialer with the number
        // filled in but does not place the call.
        Uri number = Uri.parse("tel:+" + b.getString("keys_phonoe"));
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    public void openDirections(Bundle b) {
        Log.e(TAG, "GetDirection Called");
        // Example: latitude 12.9, longitude 77.6 and name Cafe give geo:12.9,77.6?q=12.9,77.6Cafe,
        // with the name appended directly after the longitude.
        Uri gmmIntentUri = Uri.parse("geo:" + b.getString("key_latitude") + "," +
            b.getString("key_longitude") + "?q=" + b.getString("key_latitude") + "," +
            b.getString("key_longitude") + "" + b.getString("name"));


        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void onAddressDetected(Address address) {
        hideDialog();
        Log.e(TAG, "onLocationDetect: ");
        // Picks the toolbar subtitle in this order: postal code, then sub-locality, then locality.
        // A postal code or sub-locality that is present but empty leaves the toolbar unchanged
        // rather than trying the next field. A null address shows a fixed message with NA.
        if (address != null && address.getPostalCode() != null) {
            if (!address.getPostalCode().equalsIgnoreCase("")) {
                setupAddressToolbar(address.getAddressLine(0), address.getPostalCode(), false);
            }
        } else if (address != null && address.getSubLocality() != null) {
            if (!address.getSubLocality().equalsIgnoreCase("")) {
                setupAddressToolbar(address.getAddressLine(0), address.getSubLocality(), false);
            }
        } else if (address != null) {
            setupAddressToolbar(address.getAddressLine(0), address.getLocality(), false);
        } else {
            setupAddressToolbar("Couldn't Get Address", "NA", false);
        }
        // The list is loaded only after the address is shown, using the radius for the current
        // seek bar step; for example, maxRange 20 at step 3 gives 12.
        if (latitude != null) {
            if (!TextUtils.isEmpty(providerId))
                fragment.showProviderByBroadcast(providerId, latitude, longitude);
            else
                fragment.requestPreviewList(categoryId, subcategoryId, filter, filterNames, latitude, longitude, (maxRange * progressScale) / 5, categoryName);
        }

    }

    public void startLocationUpdates() {
        // Without the fine location permission, this call only requests the permission on API 23
        // and above; no location is requested here.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The client is built once and reused, so later calls, such as from each onStart, only
            // reconnect it. A successful connection leads to onConnected and a failure to
            // onConnectionFailed.
            if (googleApiClient == null){
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(com.google.android.gms.location.LocationServices.API);
                builder.enableAutoManage(this, 0x79, this);
                builder.addConnectionCallbacks(this);
                googleApiClient = builder.build();
            }
            googleApiClient.connect();
        } else {
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onLocationUnavailable() {
        // Restarts a 3-second wait each time the helper reports no location, so the failure path
        // runs only after 3 seconds without a fix.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 3000);
        }
    }

    //SELECTADDRESS
    public void onAddressResult(Bundle b) {
        // Setting hasAddress stops later onStart calls from starting location updates that would
        // replace the picked address.
        hasAddress = true;
        Log.e(TAG, "GotADrress " + b.getString("bundleaddress"));
        setupAddressToolbar(b.getString("bundleaddress", ""), "", false);
        // Without a parcelable location, only the toolbar text changes and no reload happens.
        Address location = b.getParcelable("location");
        if (location != null) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
            if (!TextUtils.isEmpty(providerId)) {
                fragment.showProviderByBroadcast(providerId, latitude, longitude);
            } else if (latitude != null) {
                fragment.requestPreviewList(categoryId, subcategoryId, filter, filterNames, latitude, longitude, (maxRange * progressScale) / 5, categoryName);
            }
            Log.e(TAG, "gotAddress: ");
        }
    }

    public void shareViaWhatsApp(Bundle b) {
        // Two separate clock reads, the epoch milliseconds and a local time formatted with the
        // 12-hour hh field, both go into the message text.
        final String timeStamp = "" + new Date().getTime();
        final SimpleDateFormat sdf =
            new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");
        String dateTime = sdf.format(new Date()); // reading local time in the system

        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + b.getString("keys_phonoe") + "&text=Trust order: " + dateTime + " :: " + timeStamp);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void showLocationError(boolean gps) {
        Toast.makeText(this, "Couldn't get your location , Please change location manually from top bar.", Toast.LENGTH_SHORT).show();
    }

    // Falls back to the no-location path if no fix arrived in time
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!locationReceived)
                updateLocation(null);
        }
    };

    public void openAddressPicker() {
        Intent intent = new Intent(this, SelectAddress.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("frompreview", true);
        intent.putExtras(bundle);
        // onActivityResult checks for the same request code, so the two values must change
        // together.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e(TAG, "Resolution OnResult");
        // A cancelled picker and other request codes are ignored.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            onAddressResult(intent.getExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "OnCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_list);
        ButterKnife.bind(this);
        setupAddressToolbar(getResources().getString(R.string.title_preview), "", false);
        if (getIntent().getExtras() != null) {
            // When the extras hold a providerId, the category, subcategory, range and filter
            // fields keep their defaults.
            if (getIntent().getExtras().getString("providerId") != null)
                providerId = getIntent().getExtras().getString("providerId");
            else {
                categoryId = getIntent().getExtras().getInt("category_id");
                subcategoryId = getIntent().getExtras().getInt("subcategory_id");
                categoryName = getIntent().getExtras().getString("cat_name");
                maxRange = getIntent().getExtras().getInt("range");
                // Missing filter keys become empty strings rather than null before they reach the
                // fragment.
                if (getIntent().getExtras().containsKey("filter"))
                    filter = getIntent().getExtras().getString("filter");
                else filter = "";
                if (getIntent().getExtras().containsKey("filter_names"))
                    filterNames = getIntent().getExtras().getString("filter_names");
                else filterNames = "";
            }

            rangeSeekBar = (SeekBar) findViewById(R.id.sb_range);
            rangeText = (TextView) findViewById(R.id.tv_range);
            Log.e(TAG, "maxRange : " + maxRange);
            rangeSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            rangeSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            // The seek bar has steps 0 to 5 and starts at 3; the text uses the same maxRange *
            // step / 5 formula, so maxRange 10 shows 6 KM.
            rangeSeekBar.setMax(5);
            rangeSeekBar.setProgress(3);
            rangeText.setText(((maxRange * 3) / 5) + "\n" + "KM");
            progressScale = 3;
            rangeSeekBar.setOnSeekBarChangeListener(this);
            hasAddress = false;
            locationReceived = false;
            // All posting and removing of the timeout runnable goes through this handler.
            handler = new Handler();

            showFragment(getIntent().getExtras());
            hasAddress = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e(TAG, "LocationChanged Called : " + location);
        updateLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Step 0 is not allowed: the bar is pushed back to 1, which calls this method again with
        // progress 1, and that call does the update.
        if (progress < 1) {
            seekBar.setProgress(1);
            return;
        }
        rangeText.setText(((maxRange * progress) / 5) + "\n" + "KM");
        progressScale = progress;
        // Each step change reloads once coordinates exist; for example, maxRange 25 at step 2
        // requests a 10 km radius.
        if (latitude != null) {

            fragment.requestPreviewList(categoryId, subcategoryId, filter, filterNames, latitude, longitude, (maxRange * progress) / 5, categoryName);
        }
        Log.e(TAG, "onProgressChanged: ");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e(TAG, "OnStart : " + hasAddress);
        if (!hasAddress) {
            startLocationUpdates();

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "OnStop");
        // Stops the timeout and releases the client. The client object is kept, so the next
        // onStart reconnects it without enabling auto-manage again.
        if (handler != null) handler.removeCallbacks(timeoutRunnable);
        if (googleApiClient != null){
            googleApiClient.stopAutoManage(this);
            googleApiClient.disconnect();

        }
    }

    public void setToolbarVisible(boolean visible) {
        // Only hides the toolbar; passing true does not show a hidden toolbar again.
        if (!visible)
            toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e(TAG, "OnConnected");
        // Location requests start only after the client has connected, and each connection creates
        // a new helper.
        locationHelper = new GoogleApiConnector(this, this);
        locationHelper.requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
