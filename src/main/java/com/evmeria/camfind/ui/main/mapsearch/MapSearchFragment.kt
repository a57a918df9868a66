/*
 * Shows a static map preview of the first place result for a recognized item, with its name,
 * address, review count and rating, and opens MapsSearchActivity with the full result list when
 * tapped. The view stays hidden until a caller passes a name to updateFragment. That call observes
 * a host's location LiveData and, once a location arrives, has the view model fetch results.
 * Results reach the map through applyMapResult from two directions: the mapResult observer when
 * the map already exists, or onMapReady replaying the stored result when data came first. Each
 * host callback is looked up on the target fragment, then up the parent chain, then on the
 * activity.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentMapSearchBinding
import com.evmeria.camfind.model.CustomLocation
import com.evmeria.camfind.model.Geometry
import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.LocationInterface
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper

class MapSearchFragment : Fragment(), OnMapReadyCallback {

    private lateinit var viewModel: MapSearchViewModel
    /**
     * Set by updateFragment. Once non-null, recognitionName returns it instead of asking the
     * IRecognitionResponse host.
     */
    var refinedRecognitionName: String? = null
    private lateinit var binding: FragmentMapSearchBinding
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until onMapReady, so the mapResult observer skips drawing until then.
     */
    private var map: GoogleMap? = null
    private var mapInited: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_search, container, false)
        // Hidden from the start; only the view model's visibility observer in setViewModels shows
        // it.
        binding.root.visibility = View.GONE

        // The layout must put the SupportMapFragment first among the child fragments, or this cast
        // throws.
        mapFragment = childFragmentManager.fragments[0] as SupportMapFragment
        // The map arrives later through onMapReady, possibly before onActivityCreated has created
        // the view model.
        mapFragment.getMapAsync(this)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MapSearchViewModel::class.java)
        // The view model is scoped to this fragment, and each recognition error message is shown
        // as a snackbar on the root view.
        viewModel.recognitionError.observe(this, Observer { errorMessage -> SnackBarHelper.show(binding.root, errorMessage) })
    }

    /**
     * Returns the refined name when one is set; otherwise it asks the nearest IRecognitionResponse
     * host. If no host implements it, the !! throws a NullPointerException.
     */
    val recognitionName: String?
        get() {
            if (refinedRecognitionName == null) {
                // Target fragment first, then the parent chain, then the hosting activity
                val fragment = if (targetFragment is IRecognitionResponse)
                    targetFragment
                else {
                    var fragment: Fragment? = parentFragment
                    while (fragment != null && fragment !is IRecognitionResponse) {
                        fragment = fragment.parentFragment
                    }
                    fragment ?: if (activity is IRecognitionResponse) activity else null
                }
                return (fragment as IRecognitionResponse?)!!.getRecognitionName()
            } else
                return refinedRecognitionName
        }

    /**
     * Stores the name and observes the LocationInterface host's location. A non-null location
     * starts the search only while the view model's visibility is already GONE, so later location
     * updates do not re-query a card that is shown. A null visibility value also skips the search.
     */
    fun updateFragment(name: String) {
        refinedRecognitionName = name
        val fragment = if (targetFragment is LocationInterface)
            targetFragment
        else {
            var fragment: Fragment? = parentFragment
            while (fragment != null && fragment !is LocationInterface) {
                fragment = fragment.parentFragment
            }
            fragment ?: if (activity is LocationInterface) activity else null
        }

        // The !! throws if no fragment or activity up the chain implements LocationInterface. A
        // null LiveData from the host means nothing is observed.
        val locationLiveData = (fragment as LocationInterface?)!!.recognitionLocation

        if (locationLiveData != null) {
            locationLiveData.observe(this, Observer<Location> { location ->
                if (location != null) {
                    if (viewModel.visibility.value != null && viewModel.visibility.value == View.GONE) setViewModels(name, location)
                } else {
                    // A null location hides the whole view only when the stored permission state
                    // is the string "PERMISSION_DENIED".
                    if (SharedPreferencesHelper.locationPermission == "PERMISSION_DENIED")
                        view!!.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Wraps a user-picked place in a MapResult tagged "CUSTOM_ITEM", the string applyMapResult
     * compares against to show the pin. The address fills several text fields, and lat and lng
     * must both be non-null or the !! throws.
     */
    fun setCustomLocation(value: CustomLocation) {
        viewModel.setCustomLocation(
                MapResult(
                        "CUSTOM_ITEM",
                        null,
                        value.address,
                        value.address,
                        null,
                        Geometry(com.evmeria.camfind.model.Location(value.lat!!, value.lng!!), null),
                        null,
                        null,
                        null,
                        value.title,
                        null,
                        null,
                        "",
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        value.address,
                        null
                ))
    }

    /**
     * Disables the map button and the preview while launching, then re-enables both after 700 ms,
     * so a quick second tap on either does not start the activity twice.
     */
    private fun startMapSearchActivity(mapSearchList: List<MapResult>) {
        val mapButton = getMapButton()

        mapButton.isEnabled = false
        binding.root.isEnabled = false

        val mapActivity = Intent(context, MapsSearchActivity::class.java)
        // The extra must be an ArrayList, so the list is copied into one; MapResult has to be
        // Parcelable for this call.
        mapActivity.putParcelableArrayListExtra("maps", ArrayList(mapSearchList))
        mapActivity.putExtra("recognition_name", recognitionName)
        val fragment = if (targetFragment is IRecognitionResponse)
            targetFragment
        else {
            var fragment: Fragment? = parentFragment
            while (fragment != null && fragment !is IRecognitionResponse) {
                fragment = fragment.parentFragment
            }
            fragment ?: if (activity is IRecognitionResponse) activity else null
        }
        // Uses the same host lookup as recognitionName, and throws if no IRecognitionResponse host
        // exists.
        mapActivity.putExtra("recognition_image", (fragment as IRecognitionResponse?)!!.getRecognitionImageUrl())
        context!!.startActivity(mapActivity)

        mapButton.postDelayed({ mapButton.isEnabled = true }, 700)
        binding.root.postDelayed({ binding.root.isEnabled = true }, 700)
    }

    /**
     * Draws one marker at the result and zooms to 16. It then turns off every control and gesture,
     * so the map acts as a static picture whose taps reach only the map click listener.
     */
    private fun showMapResult(firstSearch: MapResult) {
        // This is only reached once map is non-null.
        map!!.mapType = GoogleMap.MAP_TYPE_TERRAIN

        val latLng = LatLng(firstSearch.geometry.location.lat, firstSearch.geometry.location.lng)
        // Clearing first keeps a single marker when a new result replaces an earlier one.
        map!!.clear()
        map!!.addMarker(MarkerOptions()
                .position(latLng)
                .title(firstSearch.name)
                .icon(bitmapDescriptorFromVector(context!!, R.drawable.ic_map_pick)))

        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

        map!!.uiSettings.isZoomControlsEnabled = false
        map!!.uiSettings.isCompassEnabled = false
        map!!.uiSettings.isMyLocationButtonEnabled = false
        map!!.uiSettings.isIndoorLevelPickerEnabled = false
        map!!.uiSettings.isMapToolbarEnabled = false
        map!!.uiSettings.isZoomGesturesEnabled = false
        map!!.uiSettings.isScrollGesturesEnabled = false
        map!!.uiSettings.isTiltGesturesEnabled = false
        map!!.uiSettings.isRotateGesturesEnabled = false

        view!!.findViewById<TextView>(R.id.place_name).text = firstSearch.name
        view!!.findViewById<TextView>(R.id.place_location).text = firstSearch.formatted_address
        if (firstSearch.reviews != null) {
            // Three reviews give "(3)". With null reviews the previous count text is left as it
            // was.
            view!!.findViewById<TextView>(R.id.place_review_count).text = "(" + firstSearch.reviews.size + ")"
        }
        view!!.findViewById<TextView>(R.id.place_review_rate).text = firstSearch.rating.toString()
    }

    /**
     * Runs on the main thread when the map is ready. The isInitialized guard covers a call before
     * onActivityCreated; otherwise it replays any stored result and list that arrived before the
     * map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        mapInited = true
        if (::viewModel.isInitialized) {
            viewModel.mapResult.value?.let { applyMapResult(it) }
            viewModel.mapSearchList.value?.let { list -> googleMap.setOnMapClickListener { startMapSearchActivity(list) } }
        }
    }

    private fun applyMapResult(mapSearch: MapResult) {
        showMapResult(mapSearch)
        // Only custom locations show the extra pin overlay, and every other result hides it again.
        if (mapSearch.itemType == "CUSTOM_ITEM")
            binding.pin.visibility = View.VISIBLE
        else
            binding.pin.visibility = View.GONE

        binding.placeReviewStars.progress = mapSearch.rating / 5
    }

    /**
     * Marker icons need a bitmap, so the vector is drawn onto an ARGB_8888 bitmap at its intrinsic
     * size. A missing drawable fails at the !!.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Starts the query, then re-registers every observer. Each removeObservers call comes first,
     * so calling this again for a new name or location does not stack duplicate observers.
     */
    private fun setViewModels(recognitionName: String, recognitionLocation: Location) {
        val mapButton = getMapButton()

        viewModel.getMapsResult(recognitionName, recognitionLocation)

        viewModel.mapResult.removeObservers(this)
        viewModel.mapResult.observe(this, Observer<MapResult> { mapSearch ->
            if (mapSearch != null && map != null) {
                applyMapResult(mapSearch)
            }
        })

        viewModel.searchMapResultsCount.removeObservers(this)
        viewModel.searchMapResultsCount.observe(this, Observer<Int> { i ->
            if (i == null || i != 0)
                view!!.findViewById<TextView>(R.id.more).text = getString(R.string.text_local_result_count, i)
        })

        viewModel.visibility.removeObservers(this)
        // One visibility value drives both the card and the host's map button, whose icon and
        // enabled state follow it.
        viewModel.visibility.observe(this, Observer { visibility ->
            view!!.visibility = visibility

            if (visibility == View.VISIBLE) {
                mapButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_map_black))
                mapButton.isEnabled = true
            } else {
                mapButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_map_gray))
                mapButton.isEnabled = false
            }
        })

        viewModel.mapSearchList.removeObservers(this)
        viewModel.mapSearchList.observe(this, Observer<ArrayList<MapResult>> { mapSearchArrayList ->
            if (mapSearchArrayList != null) {
                map?.setOnMapClickListener { startMapSearchActivity(mapSearchArrayList) }
                mapButton.setOnClickListener { v -> startMapSearchActivity(mapSearchArrayList) }
                binding.root.setOnClickListener { view -> startMapSearchActivity(mapSearchArrayList) }
            } else mapButton.setOnClickListener { }
        })

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel
    }

    /**
     * Looks up the host the same way as the other callbacks. It throws a RuntimeException when no
     * host implements MapButtonProvider or the host returns null.
     */
    private fun getMapButton(): ImageView {
        val fragment: Any? = if (targetFragment is MapButtonProvider)
            targetFragment
        else {
            var fragment: Fragment? = parentFragment
            while (fragment != null && fragment !is MapButtonProvider) {
                fragment = fragment.parentFragment
            }
            fragment ?: if (activity is MapButtonProvider) activity else null
        }
        val mapButton = (fragment as MapButtonProvider?)?.getMapButton()
        if (mapButton != null) return mapButton
        else throw RuntimeException("parent is not MapButtonProvider")
    }

    /**
     * A fragment or activity above this one implements this interface to supply the map toggle
     * button that this fragment enables, restyles and wires to the search activity.
     */
    interface MapButtonProvider {
        fun getMapButton(): ImageView
    }


    companion object {
        /**
         * Takes no arguments. The name arrives later through updateFragment and a custom place
         * through setCustomLocation.
         */
        fun newInstance(): MapSearchFragment {
            return MapSearchFragment()
        }
    }
}
