// Stand-in for play-services-maps' GoogleMap and UiSettings (Google Maps for Android, which needs the
// Play services app): a map that keeps its markers, camera, type, settings and click listener;
// MapView shows it.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: MapView) {

    internal val markers = ArrayList<Marker>()
    internal var camera: CameraUpdate? = null
    private var clickListener: OnMapClickListener? = null
    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()

    fun addMarker(options: MarkerOptions) = Marker(options).also { markers.add(it); view.invalidate() }

    fun clear() {
        markers.clear()
        view.invalidate()
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
        view.invalidate()
    }

    /** Moves at once: the plain view has no animation. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    /** A tap on the map: the listener gets the camera's target (the view knows no other point). */
    internal fun click() {
        camera?.let { clickListener?.onMapClick(it.target) }
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_TERRAIN = 3
    }
}

class UiSettings internal constructor() {
    var isZoomControlsEnabled = true
    var isCompassEnabled = true
    var isMyLocationButtonEnabled = true
    var isIndoorLevelPickerEnabled = true
    var isMapToolbarEnabled = true
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
}
