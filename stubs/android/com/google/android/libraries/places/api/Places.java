// Stand-in for the Google Places SDK's Places (com.google.android.libraries.places): the real SDK
// answers from Google's servers with an API key, and no registry here serves it. Only the members
// the app uses.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Places {

    private static String sApiKey;

    private Places() {
    }

    /**
     * Keeps the key, as the real SDK does; this stand-in sends it nowhere.
     */
    public static void initialize(@NonNull Context context, @NonNull String apiKey) {
        sApiKey = apiKey;
    }

    public static boolean isInitialized() {
        return sApiKey != null;
    }
}
