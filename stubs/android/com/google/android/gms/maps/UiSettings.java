// Stand-in for Google Maps' UiSettings (play-services-maps): the real SDK, though served, needs
// Google Play services on the device. Only the members the app uses.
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
