package com.gallarex;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point with android.location.Geocoder on a background thread and gives
 * it to the listener on the main thread; null when there is none or the lookup fails.
 */
public class ReverseGeocodeTask extends AsyncTask<Void, Void, Address> {

    private static final String TAG = "ReverseGeocodeTask";

    public interface AddressListener {
        void onAddressDetected(Address address);
    }

    private final double latitude;
    private final double longitude;
    private final Context context;
    private final AddressListener listener;

    public ReverseGeocodeTask(double latitude, double longitude, Context context, AddressListener listener) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Address doInBackground(Void... voids) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "getFromLocation: " + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Address address) {
        listener.onAddressDetected(address);
    }
}
