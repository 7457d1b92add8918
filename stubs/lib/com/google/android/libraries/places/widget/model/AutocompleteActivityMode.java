package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for Google Places SDK's AutocompleteActivityMode (com.google.android.libraries.places
 * :places 2.x, not served by the Maven registry in a usable version): how the autocomplete
 * screen is shown. The stand-in screen is always full screen.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
