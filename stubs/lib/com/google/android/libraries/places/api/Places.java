package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for Google Places SDK's Places (com.google.android.libraries.places:places 2.x). The
 * Maven registry serves only Places 6.x, which lacks the API the app calls, and Google's place
 * search cannot be reached from here; see widget.AutocompleteActivity for what replaces it.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
