// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): the real SDK, though served,
// needs Google Play services on the device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
