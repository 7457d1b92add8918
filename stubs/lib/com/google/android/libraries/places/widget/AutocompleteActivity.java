/*
 * Unlike the SDK screen, which lists Google place predictions while the user types, this one looks
 * up nothing until Search or the keyboard's search action, and then returns only the first
 * geocoded address that has coordinates.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for Google Places SDK's AutocompleteActivity (com.google.android.libraries.places
 * :places 2.x, not served by the Maven registry in a usable version; Google's place search cannot
 * be reached from here). The user types an address and the platform Geocoder looks it up. A
 * match comes back with RESULT_OK as a Place holding the fields asked for: the coordinates as
 * its id, the geocoded address line (or the typed text) as its name, and its LatLng. No match
 * leaves the screen open to try again. A Geocoder that cannot answer gives RESULT_ERROR with a
 * Status; Cancel or Back gives RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private List<String> fields;
    private EditText query;
    private TextView message;
    private Button search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        query = new EditText(this);
        query.setHint("Search for an address");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        root.addView(query);

        message = new TextView(this);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        buttons.addView(cancel);
        buttons.addView(search);
        root.addView(buttons);

        setContentView(root);
    }

    private void search() {
        final String text = query.getText().toString().trim();
        if (text.isEmpty() || !search.isEnabled()) {
            return;
        }
        search.setEnabled(false);
        message.setText("Searching…");
        final Geocoder geocoder = new Geocoder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(final List<Address> addresses) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onAddresses(text, addresses);
                        }
                    });
                }

                @Override
                public void onError(final String errorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWithError(errorMessage);
                        }
                    });
                }
            });
            return;
        }
        // Before API 33 the look-up blocks, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<Address> addresses = geocoder.getFromLocationName(text, 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onAddresses(text, addresses);
                        }
                    });
                } catch (final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWithError(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void onAddresses(String text, List<Address> addresses) {
        if (isFinishing()) {
            return;
        }
        Address found = null;
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    found = address;
                    break;
                }
            }
        }
        if (found == null) {
            message.setText("No address found for \"" + text + "\"");
            search.setEnabled(true);
            return;
        }
        Place.Builder place = Place.builder();
        if (fields.contains(Place.Field.ID.name())) {
            // The id is the string "latitude,longitude" (for example "12.9,77.6"), not the opaque
            // place ID the SDK returns, so it cannot be passed to Places calls that expect a real
            // place ID.
            place.setId(found.getLatitude() + "," + found.getLongitude());
        }
        if (fields.contains(Place.Field.NAME.name())) {
            place.setName(found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : text);
        }
        if (fields.contains(Place.Field.LAT_LNG.name())) {
            place.setLatLng(new LatLng(found.getLatitude(), found.getLongitude()));
        }
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place.build()));
        finish();
    }

    private void finishWithError(String errorMessage) {
        if (isFinishing()) {
            return;
        }
        Status status = new Status(CommonStatusCodes.NETWORK_ERROR, "Address look-up unavailable: " + errorMessage);
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
