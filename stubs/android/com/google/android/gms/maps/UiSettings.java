// Stand-in for Google Maps' UiSettings (play-services-maps): the real SDK needs Google Play services
// on the device and is not served by any registry here. Only the members the app uses.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * The stand-in map draws no controls, so there is no my-location button to show or hide.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
