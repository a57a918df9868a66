// Stand-in for play-services-maps' SupportMapFragment (Google Maps for Android, which needs the Play
// services app): a fragment whose view is a MapView; getMapAsync reaches that view's map once the
// view is made.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {

    private var mapView: MapView? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            MapView(inflater.context).also { view ->
                mapView = view
                waiting.forEach { view.getMapAsync(it) }
                waiting.clear()
            }

    fun getMapAsync(callback: OnMapReadyCallback) {
        mapView?.getMapAsync(callback) ?: waiting.add(callback)
    }
}
