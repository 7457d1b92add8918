package com.gallarex;

import android.location.Location;

/**
 * What a GoogleApiConnector reports to its owner.
 */
public interface ApiCallbacks {

    /**
     * A location fix, on the main thread. Its name and signature are those of
     * android.location.LocationListener, so a screen implementing both gets fixes from either.
     */
    void onLocationChanged(Location location);

    /**
     * No fix for now: location is off, the permission is missing, or the request failed.
     */
    void onLocationUnavailable();
}
