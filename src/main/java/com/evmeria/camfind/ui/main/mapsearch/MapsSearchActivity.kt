/*
 * Shows places passed in the intent on a terrain map, with one marker per place, and opens Google
 * Maps directions to a chosen place. onCreate reads the recognition extras, connects the list
 * adapter and requests the map asynchronously. onMapReady then fills the adapter, adds the
 * markers, centres the map on the first place and points the directions button at it. Tapping a
 * list row recentres the map on that place and points the directions button at it instead. The
 * recognition values are exposed through IRecognitionResponse.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.ui.main.IRecognitionResponse

class MapsSearchActivity : AppCompatActivity(), OnMapReadyCallback, IRecognitionResponse {

    private lateinit var mMap: GoogleMap

    /**
     * Both values are set in onCreate from the "recognition_name" and "recognition_image" extras.
     * The !! there throws if either extra is missing, so the getters below only work after
     * onCreate.
     */
    private lateinit var recognitionResultName: String
    private lateinit var recognitionResultImageUrl: String

    override fun getRecognitionName(): String {
        return recognitionResultName
    }

    override fun getRecognitionImageUrl(): String {
        return recognitionResultImageUrl
    }

    private var adapter = MapsSearchListAdapter()

    /**
     * Reads the "maps" extra on every access. onMapReady copies it once into a local and throws
     * through !! if the extra is absent.
     */
    private val mapResultList: ArrayList<MapResult>?
        get() = intent.getParcelableArrayListExtra("maps")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps_search)
        recognitionResultName = intent?.extras?.getString("recognition_name")!!
        recognitionResultImageUrl = intent.extras?.getString("recognition_image")!!
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
        findViewById<RecyclerView>(R.id.list_map_search).adapter = adapter
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        val mapResultList = mapResultList!!

        // The list stays empty until the map is ready, so no row can be clicked before mMap is
        // set.
        adapter.updateMapList(mapResultList)

        // Zoom level 16 is used both here and for the first place's initial view.
        adapter.onItemClick = { mapItem ->
            val markerCurrentLocation = LatLng(
                mapItem.geometry.location.lat,
                mapItem.geometry.location.lng
            )
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerCurrentLocation, 16f))
            val directionsButton = findViewById<Button>(R.id.directions)
            directionsButton.setOnClickListener { clickDirections(mapItem) }
        }
        // If the list is empty, no markers are added, the camera does not move, and the map keeps
        // its default controls and gestures.
        if (mapResultList.isNotEmpty()) {
            val markerCurrentLocation = LatLng(
                mapResultList[0].geometry.location.lat,
                mapResultList[0].geometry.location.lng
            )
            val directionsButton = findViewById<Button>(R.id.directions)
            // The directions button targets the first place until a row is clicked.
            directionsButton.setOnClickListener { clickDirections(mapResultList[0]) }
            mapResultList.forEach { result ->
                mMap.addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                result.geometry.location.lat,
                                result.geometry.location.lng
                            )
                        )
                        .title(result.name)
                        .icon(
                            bitmapDescriptorFromVector(
                                this,
                                R.drawable.ic_map_pick
                            )
                        )
                )
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerCurrentLocation, 16f))
            // Every control and gesture is turned off, so the map moves only when a list row is
            // clicked.
            val uiSettings = mMap.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isIndoorLevelPickerEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isZoomGesturesEnabled = false
            uiSettings.isScrollGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isRotateGesturesEnabled = false
        }
    }

    private fun clickDirections(mapItem: MapResult) {
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", mapItem.name)
            .appendQueryParameter("destination_place_id", mapItem.place_id)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uriBuilder.build()
        startActivity(intent)
    }

    /**
     * Map markers take bitmaps, so the vector drawable is drawn onto an ARGB_8888 bitmap of its
     * intrinsic size. setBounds has to come before draw, or the drawable draws into empty bounds.
     * The !! throws if the resource cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable: Drawable? = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Sends the toolbar's up action through onBackPressed, which closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
