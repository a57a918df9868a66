// Stand-in for play-services-maps' OnMapReadyCallback (Google Maps for Android, which needs the Play
// services app): what getMapAsync hands the map to.
package com.google.android.gms.maps

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
