// Stand-in for play-services-maps' CameraUpdateFactory and CameraUpdate: a camera move to a point
// at a zoom level, which GoogleMap keeps and MapView draws around.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
