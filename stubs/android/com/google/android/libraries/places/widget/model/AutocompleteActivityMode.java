// Stand-in for the Google Places SDK's AutocompleteActivityMode (com.google.android.libraries.places):
// the real SDK answers from Google's servers with an API key, and no registry here serves it. Only
// the constant the app uses.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
