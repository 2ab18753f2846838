// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location): the SDK
// is served, but the fused location provider runs inside Google Play services on the device. Only
// the members the app uses.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The device's last known fix is a setting of this machine: the system properties
 * "dokanjomla.lastLat" and "dokanjomla.lastLng", in degrees. Unset, they give the app's own default
 * point (24.7136, 46.6753, AppConstants.mDefaultLocation); "dokanjomla.lastLat" set to an empty
 * string means the device has no fix, and the task answers null.
 */
public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    @NonNull
    public Task<Location> getLastLocation() {
        String latitude = System.getProperty("dokanjomla.lastLat", "24.7136");
        String longitude = System.getProperty("dokanjomla.lastLng", "46.6753");
        if (latitude.isEmpty()) {
            return Tasks.forResult(null);
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setTime(System.currentTimeMillis());
        return Tasks.forResult(location);
    }
}
