// Stand-in for Google Maps' CameraPosition (play-services-maps): the real SDK, though served, needs
// Google Play services on the device. Only the members the app uses.
package com.google.android.gms.maps.model;

/**
 * Where the map camera points: its target and its zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
