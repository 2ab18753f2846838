// Stand-in for the Google Places SDK's Autocomplete (com.google.android.libraries.places): the real
// search screen answers from Google's servers with an API key, and no registry here serves the SDK.
// Only the members the app uses, plus resultIntent for tests and the runner.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The search intent names ACTION_AUTOCOMPLETE inside the app's package, and no activity handles
 * that action: the search screen is the SDK's own and is not part of this stand-in. Whoever plays
 * the search (a test, the runner) answers the request with resultIntent(Place) and RESULT_OK, or
 * resultIntent(Status) and AutocompleteActivity.RESULT_ERROR.
 */
public final class Autocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "places.mode";
    public static final String EXTRA_FIELDS = "places.fields";
    private static final String EXTRA_PLACE_ID = "places.place.id";
    private static final String EXTRA_PLACE_NAME = "places.place.name";
    private static final String EXTRA_PLACE_ADDRESS = "places.place.address";
    private static final String EXTRA_PLACE_LAT_LNG = "places.place.latLng";
    private static final String EXTRA_STATUS_MESSAGE = "places.status.message";

    private Autocomplete() {
    }

    @NonNull
    public static Place getPlaceFromIntent(@NonNull Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS), intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG));
    }

    @NonNull
    public static Status getStatusFromIntent(@NonNull Intent intent) {
        return new Status(CommonStatusCodes.ERROR, intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /**
     * The result of a search that picked the place.
     */
    @NonNull
    public static Intent resultIntent(@NonNull Place place) {
        return new Intent()
                .putExtra(EXTRA_PLACE_ID, place.getId())
                .putExtra(EXTRA_PLACE_NAME, place.getName())
                .putExtra(EXTRA_PLACE_ADDRESS, place.getAddress())
                .putExtra(EXTRA_PLACE_LAT_LNG, place.getLatLng());
    }

    /**
     * The result of a search that ended in an error.
     */
    @NonNull
    public static Intent resultIntent(@NonNull Status status) {
        return new Intent().putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mMode;
        private final List<Place.Field> mFields;

        public IntentBuilder(@NonNull AutocompleteActivityMode mode, @NonNull List<Place.Field> fields) {
            mMode = mode;
            mFields = fields;
        }

        /**
         * The request carries the mode and the names of the fields asked for.
         */
        @NonNull
        public Intent build(@NonNull Context context) {
            ArrayList<String> fields = new ArrayList<>();
            for (Place.Field field : mFields) {
                fields.add(field.name());
            }
            return new Intent(ACTION_AUTOCOMPLETE)
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_MODE, mMode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, fields);
        }
    }
}
