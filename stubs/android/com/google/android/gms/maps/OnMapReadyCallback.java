// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): the real SDK needs Google Play
// services on the device and is not served by any registry here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
