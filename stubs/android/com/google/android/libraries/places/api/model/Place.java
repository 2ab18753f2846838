// Stand-in for the Google Places SDK's Place (com.google.android.libraries.places): the real SDK
// answers from Google's servers with an API key, and no registry here serves it. Only the members
// the app uses; the public constructor lets tests and the runner make the place a search picked.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String mId;
    private final String mName;
    private final String mAddress;
    private final LatLng mLatLng;

    public Place(@Nullable String id, @Nullable String name, @Nullable String address,
                 @Nullable LatLng latLng) {
        mId = id;
        mName = name;
        mAddress = address;
        mLatLng = latLng;
    }

    @Nullable
    public String getId() {
        return mId;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    @Nullable
    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * The place data a search asks for.
     */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS
    }
}
