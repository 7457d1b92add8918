/*
 * Wraps one fused location client for one ApiCallbacks owner. connect, startLocationUpdates and
 * requestLocationUpdates all run the same request: check permission, ask once for the last known
 * location, then register locationCallback on the main looper. disconnect and stopLocationUpdates
 * remove that callback. Every request shares the single locationCallback and failureListener
 * fields, which is what lets a later removal cancel it. One request can report several times; for
 * example, a null last location followed by a loss of availability gives onLocationUnavailable
 * twice.
 */
package com.gallarex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Location updates from the fused location provider, reported to ApiCallbacks on the main thread.
 * Each fix goes to onLocationChanged; a missing permission, a failed request, no last known
 * location or the provider saying location is unavailable goes to onLocationUnavailable.
 */
public class GoogleApiConnector {

    /**
     * Preferred gap between periodic updates, 10 s.
     */
    private static final long UPDATE_INTERVAL_MS = 10000;
    /**
     * Caps how often updates reach this client, at most one every 5 s, even when other apps ask
     * for more.
     */
    private static final long FASTEST_INTERVAL_MS = 5000;

    private final Context context;
    private final ApiCallbacks callbacks;
    private final FusedLocationProviderClient locationClient;

    /**
     * Kept as one field because removeLocationUpdates finds the request by this same object; a new
     * callback for each request could never be removed.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix of a batch is passed on; a result without one is dropped with no
            // call.
            if (locationResult != null && locationResult.getLastLocation() != null) {
                callbacks.onLocationChanged(locationResult.getLastLocation());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability availability) {
            // Only a loss is reported; when location comes back, nothing is called until the next
            // fix reaches onLocationResult.
            if (availability != null && !availability.isLocationAvailable()) {
                callbacks.onLocationUnavailable();
            }
        }
    };

    /**
     * Attached to both the last-location task and the update request, so either failing reports
     * unavailable, and both failing report it twice.
     */
    private final OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            callbacks.onLocationUnavailable();
        }
    };

    public GoogleApiConnector(Context context, ApiCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * The fused client needs no connection of its own, so connecting starts the updates.
     */
    public void connect() {
        requestLocationUpdates();
    }

    public void disconnect() {
        stopLocationUpdates();
    }

    public void startLocationUpdates() {
        requestLocationUpdates();
    }

    /**
     * Reports the last known location at once when there is one, then every new fix until
     * stopLocationUpdates. Calling it again replaces the earlier request.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // Either fine or coarse permission is enough; only with both denied is nothing requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callbacks.onLocationUnavailable();
            return;
        }
        // Runs alongside the update request below, so its answer may come before or after the
        // first periodic fix.
        locationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            callbacks.onLocationChanged(location);
                        } else {
                            callbacks.onLocationUnavailable();
                        }
                    }
                })
                .addOnFailureListener(failureListener);

        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL_MS)
                .setFastestInterval(FASTEST_INTERVAL_MS);
        // The main looper makes every update callback run on the main thread.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                .addOnFailureListener(failureListener);
    }

    public void stopLocationUpdates() {
        // Stops only the periodic updates; a last-location answer already pending can still reach
        // the owner.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
