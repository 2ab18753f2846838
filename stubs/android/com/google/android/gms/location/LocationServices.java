// Stand-in for Google Play services' LocationServices (play-services-location): the SDK is served,
// but the fused location provider runs inside Google Play services on the device. Only the members
// the app uses.
package com.google.android.gms.location;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class LocationServices {

    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Activity activity) {
        return new FusedLocationProviderClient();
    }
}
