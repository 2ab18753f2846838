// Stand-in for Google Maps' CameraUpdate (play-services-maps): the real SDK, though served, needs
// Google Play services on the device. Only the members the app uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move made by CameraUpdateFactory, applied by GoogleMap.moveCamera or animateCamera.
 */
public final class CameraUpdate {

    final CameraPosition mPosition;

    CameraUpdate(CameraPosition position) {
        mPosition = position;
    }
}
