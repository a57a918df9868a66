// Stand-in for play-services-maps' MarkerOptions and Marker: a marker's point, title and icon, which
// GoogleMap keeps and MapView draws.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(internal val options: MarkerOptions)
