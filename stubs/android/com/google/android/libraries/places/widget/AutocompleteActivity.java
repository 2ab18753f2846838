// Stand-in for the Google Places SDK's AutocompleteActivity (com.google.android.libraries.places):
// the real screen searches places on Google's servers with an API key, and no registry here serves
// the SDK. There is no search screen here (see Autocomplete); only the result code the app checks.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {

    /**
     * The result code of a search that ended in an error.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
