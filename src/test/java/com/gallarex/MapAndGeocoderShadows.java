/*
 * Replaces two services for Robolectric tests: the platform Geocoder, which answers from the fixed
 * PLACES table, and SupportMapFragment.getMapAsync, which yields a GoogleMap built on dynamic
 * proxies. Geocoding matches either a case-insensitive substring of the address line or a small
 * coordinate box, and the listener variants call back synchronously with the same lists. The map
 * shadow first installs a proxied camera-update factory, then builds a map whose delegate proxy
 * keeps the camera, the markers and two listeners in the shadow's fields. onMapReady and
 * camera-idle callbacks are posted to the main looper, so a test must idle that looper before they
 * run. Every proxy is made by proxy(), which answers Binder and Object methods itself, and calls
 * no handler covers get none()'s defaults.
 */
package com.gallarex;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What Google's map renderer and the platform geocoder do on a phone, for tests (neither runs under
 * Robolectric: the map never calls onMapReady, and ShadowGeocoder keeps its answers per instance).
 * A test class takes them with {@code @Config(shadows = {MapAndGeocoderShadows.KnownPlaces.class,
 * MapAndGeocoderShadows.Map.class})}.
 */
public final class MapAndGeocoderShadows {

    /**
     * Only holds static shadows and helpers, so it is never instantiated.
     */
    private MapAndGeocoderShadows() {
    }

    /** The places the geocoder knows: address line, postal code, latitude, longitude. */
    static final Object[][] PLACES = {
            {"14 Church Street, Bengaluru", "560001", 12.9750, 77.6040},
            {"80 Feet Road, Koramangala, Bengaluru", "560034", 12.9352, 77.6245},
            {"Jayanagar 9th Block, Bengaluru", "560069", 12.9308, 77.5838},
    };

    /** Geocoding by name (part of the address line) and back from a point (within about 200 m). */
    @Implements(Geocoder.class)
    public static class KnownPlaces {

        private static Address address(Object[] place) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, (String) place[0]);
            a.setPostalCode((String) place[1]);
            a.setLatitude((Double) place[2]);
            a.setLongitude((Double) place[3]);
            return a;
        }

        /**
         * Reports a geocoder as present, so app code that checks Geocoder.isPresent() before
         * geocoding goes ahead.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Scans PLACES in table order and keeps rows within 0.002 degrees on both axes, which is a
         * square box rather than a radius. Once maxResults rows are found it adds no more, so a
         * maxResults of 0 gives an empty list, never null. Example: 12.975, 77.605 differs from
         * the first row by 0 and 0.001, so only the Church Street address comes back.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Object[] place : PLACES)
                if (found.size() < maxResults && Math.abs((Double) place[2] - latitude) < 0.002
                        && Math.abs((Double) place[3] - longitude) < 0.002)
                    found.add(address(place));
            return found;
        }

        /**
         * Calls the listener at once on the caller's thread with the same list, even when it is
         * empty, and never reports an error.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
        }

        /**
         * Lowercases both sides with Locale.ROOT so that matching does not depend on the default
         * locale. Example: "koramangala" matches only the second row.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Object[] place : PLACES)
                if (found.size() < maxResults && ((String) place[0]).toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    found.add(address(place));
            return found;
        }

        /**
         * Like the location variant, answers synchronously on the caller's thread.
         */
        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(getFromLocationName(name, maxResults));
        }
    }

    /**
     * A map behind SupportMapFragment: its camera goes where it is moved and then reports idle, it
     * keeps the markers added to it, and a test can tap one (a fragment's map is
     * {@code Shadow.extract(supportMapFragment)}). It speaks to GoogleMap through the
     * library's delegate interfaces (obfuscated names of play-services-maps as built here: zzn is the
     * camera-idle listener, zzar the marker-click listener, zzt a marker, zze/zzk its tag).
     */
    @Implements(SupportMapFragment.class)
    public static class Map {

        /**
         * Starts at 0,0 with zoom 1. newLatLng and newLatLngBounds keep the current zoom, so their
         * result depends on the previous move.
         */
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 1, 0, 0);
        /**
         * Markers in the order they were added. tapMarker indexes into this list, and clear() and
         * a marker's remove() shrink it.
         */
        final List<zzt> markers = new ArrayList<>();
        /**
         * Null until the app calls setOnCameraIdleListener. Until then, camera moves notify
         * nobody.
         */
        private zzn idleListener;
        /**
         * Null until the app sets a marker-click listener, so tapMarker throws
         * NullPointerException before that.
         */
        private zzar markerClickListener;

        /**
         * The factory proxy turns every camera update into a wrapped CameraPosition, and the map
         * proxy's moveCamera and animateCamera unwrap that same object, so the two proxies must
         * agree on this form. The factory is installed before onMapReady is posted, so
         * CameraUpdateFactory calls made in the callback reach it.
         */
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // Bounds collapse to their center at the current zoom, and padding is ignored. Any
            // other factory method wraps the current camera, which moves nowhere. Example:
            // newLatLngZoom at 12.93, 77.58 with zoom 15 gives that point at zoom 15, with tilt
            // and bearing 0.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, args) -> {
                switch (m.getName()) {
                    case "newLatLngZoom":
                        return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
                    case "newLatLng":
                        return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], camera.zoom, 0, 0));
                    case "newLatLngBounds":
                        return ObjectWrapper.wrap(new CameraPosition(((LatLngBounds) args[0]).getCenter(), camera.zoom, 0, 0));
                    default:
                        return ObjectWrapper.wrap(camera);
                }
            }));
            GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, (m, args) -> {
                switch (m.getName()) {
                    case "getCameraPosition":
                        return camera;
                    case "moveCamera":
                    case "animateCamera":
                        // Move and animate both jump straight to the target. The idle callback is
                        // posted rather than called inline, so it runs only when the test idles
                        // the main looper, after this call has returned.
                        camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                        if (idleListener != null) {
                            // Captured at move time, so a listener replaced later does not receive
                            // this move's callback.
                            zzn listener = idleListener;
                            new Handler(Looper.getMainLooper()).post(() -> {
                                try {
                                    listener.onCameraIdle();
                                } catch (RemoteException e) {
                                    // The listener declares RemoteException. Rethrowing it as
                                    // AssertionError makes a failing callback fail the test
                                    // instead of being lost.
                                    throw new AssertionError(e);
                                }
                            });
                        }
                        return null;
                    case "setOnCameraIdleListener":
                        idleListener = (zzn) args[0];
                        return null;
                    case "setOnMarkerClickListener":
                        markerClickListener = (zzar) args[0];
                        return null;
                    case "addMarker":
                        // Stores and returns the same proxy, so remove() and tapMarker act on the
                        // instance the map handed out.
                        zzt marker = marker((MarkerOptions) args[0]);
                        markers.add(marker);
                        return marker;
                    case "clear":
                        markers.clear();
                        return null;
                    default:
                        return none(m.getReturnType());
                }
            }));
            // onMapReady is posted, not called, so the map reaches the app only after the test
            // idles the main looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        /** Taps the marker at the given index, as the user would on the map. */
        void tapMarker(int index) throws RemoteException {
            // The index follows the markers list, meaning the order of addition minus removals. An
            // index out of range throws IndexOutOfBoundsException, and the listener's return value
            // is ignored.
            markerClickListener.zza(markers.get(index));
        }

        /**
         * Single-element arrays let the lambda keep a mutable tag and a reference to its own
         * proxy, which does not exist yet when the lambda is created. Position and title are read
         * from the MarkerOptions on each call. zze stores its argument and zzk returns it, which
         * is null until zze is called.
         */
        private zzt marker(MarkerOptions options) {
            Object[] tag = {null};
            zzt[] self = {null};
            self[0] = proxy(zzt.class, (m, args) -> {
                switch (m.getName()) {
                    case "getPosition":
                        return options.getPosition();
                    case "getTitle":
                        return options.getTitle();
                    case "zze":
                        tag[0] = args[0];
                        return null;
                    case "zzk":
                        return tag[0];
                    case "remove":
                        // List.remove compares with equals, which proxy() answers by identity, so
                        // only this marker leaves the list.
                        markers.remove(self[0]);
                        return null;
                    default:
                        return none(m.getReturnType());
                }
            });
            return self[0];
        }
    }

    /**
     * Like InvocationHandler without the proxy argument: handlers see only the method and its
     * arguments.
     */
    private interface Handling {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (self, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return null;
                        case "equals":
                            return self == args[0];
                        case "hashCode":
                            return System.identityHashCode(self);
                        case "toString":
                            return type.getSimpleName();
                        default:
                            return handling.handle(method, args);
                    }
                });
    }

    /**
     * Returns boxed false, 0 or 0f for boolean, int and float returns, because a proxy may not
     * return null where a primitive is declared. Void and reference returns get null.
     */
    private static Object none(Class<?> type) {
        if (type == boolean.class)
            return false;
        if (type == int.class)
            return 0;
        if (type == float.class)
            return 0f;
        return null;
    }
}
