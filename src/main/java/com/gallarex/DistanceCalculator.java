package com.gallarex;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.gallarex.api.ApiService;
import com.gallarex.api.RetrofitServiceFactory;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Road distance and travel time between two points from the Google Distance Matrix API (key: the
 * map_key string). When that call fails or finds no route, the straight-line distance is given
 * instead, with a time estimated at AVERAGE_SPEED_KMH, so the caller always gets an answer. The
 * answer comes on the main thread.
 */
public class DistanceCalculator {

    private static final String TAG = "DistanceCalculator";
    /** Speed used to estimate the time of a straight-line distance. */
    private static final double AVERAGE_SPEED_KMH = 30;

    public interface DistanceCallback {
        /**
         * @param distanceMeters distance in metres
         * @param distanceText   distance as text, e.g. "2.5 km"
         * @param durationText   travel time as text, e.g. "6 mins"
         */
        void onDistanceCalculated(long distanceMeters, String distanceText, String durationText);
    }

    private final Activity activity;
    private final LatLng origin;
    private final LatLng destination;

    public DistanceCalculator(Activity activity, LatLng origin, LatLng destination) {
        this.activity = activity;
        this.origin = origin;
        this.destination = destination;
    }

    public void calculate(final DistanceCallback callback) {
        ApiService service = RetrofitServiceFactory.createService(new OkHttpClient());
        Call<ResponseBody> call = service.getDistanceMatrix(
                origin.latitude + "," + origin.longitude,
                destination.latitude + "," + destination.longitude,
                activity.getString(R.string.map_key));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject element = new JSONObject(response.body().string())
                                .getJSONArray("rows").getJSONObject(0)
                                .getJSONArray("elements").getJSONObject(0);
                        if ("OK".equals(element.optString("status"))) {
                            JSONObject distance = element.getJSONObject("distance");
                            JSONObject duration = element.getJSONObject("duration");
                            answer(callback, distance.getLong("value"), distance.getString("text"),
                                    duration.getString("text"));
                            return;
                        }
                    }
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "distance matrix: " + e);
                }
                answerStraightLine(callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "distance matrix: " + t);
                answerStraightLine(callback);
            }
        });
    }

    private void answerStraightLine(DistanceCallback callback) {
        float[] results = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude, destination.latitude, destination.longitude, results);
        long meters = Math.round(results[0]);
        long minutes = Math.max(1, Math.round(meters / 1000d / AVERAGE_SPEED_KMH * 60));
        String durationText = minutes < 60 ? minutes + " mins" : (minutes / 60) + " hours " + (minutes % 60) + " mins";
        answer(callback, meters, String.format(Locale.getDefault(), "%.1f km", meters / 1000d), durationText);
    }

    private void answer(final DistanceCallback callback, final long meters, final String distanceText, final String durationText) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onDistanceCalculated(meters, distanceText, durationText);
            }
        });
    }
}
