/*
 * Runs a nearby place search, then a details lookup for the first hit, and publishes the results
 * through LiveData. getMapsResult starts the search on the io scheduler. On the main thread,
 * resultSearchMaps appends the hits to mapSearchList, requests details for the first entry unless
 * it is a custom item, and updates the count and visibility. setCustomLocation puts a chosen place
 * at the head of the same list, so calling it before results arrive makes that place the first
 * entry and skips the detail request. Both requests are held as disposables and cancelled in
 * onCleared.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.location.Location
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.GoogleMapsApi
import com.evmeria.camfind.model.GoogleMapsSearchResult
import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MapSearchViewModel : BaseViewModel() {
    @Inject
    lateinit var googleMapsApi: GoogleMapsApi

    private var subscription: Disposable? = null
    private var detailSubscription: Disposable? = null

    /**
     * Receives the localized message of a failure from either request.
     */
    val recognitionError = MutableLiveData<String>()

    val mapResult = MutableLiveData<MapResult>()
    /**
     * The list is changed in place, which does not notify its observers. searchMapResultsCount is
     * the value that changes when the list grows.
     */
    val mapSearchList = MutableLiveData<ArrayList<MapResult>>()
    val searchMapResultsCount = MutableLiveData<Int>()
    /**
     * Starts as GONE and is only ever switched to VISIBLE in this class.
     */
    val visibility = MutableLiveData<Int>()

    init {
        visibility.value = View.GONE
        mapSearchList.value = ArrayList()
    }

    fun getMapsResult(name: String, location: Location) {
        // Search when there is no token, or when there is one and local results are enabled
        if (SharedPreferencesHelper.jwtToken.isEmpty()
            || SharedPreferencesHelper.jwtToken.isEmpty().not()
            && SharedPreferencesHelper.localResultsFilterStatus
        ) {
            // The location is sent as "lat,lng", e.g. 48.85 and 2.35 become "48.85,2.35". Any
            // earlier search is disposed before it is replaced.
            subscription?.dispose()
            subscription = googleMapsApi.getSearchByMap(
                location = "${location.latitude},${location.longitude}",
                keyword = name,
                radius = 50000
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                    { result -> resultSearchMaps(result) },
                    { e ->
                        recognitionError.value = e.localizedMessage
                        // On failure the count is still published, so any entries already in the
                        // list, such as a custom location, are shown.
                        showFragmentIfNotEmpty()
                    }
                )
        }
    }

    fun setCustomLocation(value: MapResult) {
        mapSearchList.value?.add(0,value)
        mapResult.value = value

    }

    private fun resultSearchMaps(result: GoogleMapsSearchResult) {
        // Results go after the existing entries, including those from earlier searches, because
        // the list is never cleared.
        mapSearchList.value?.addAll(result.results)
        // The first entry may be a custom location added by setCustomLocation. In that case
        // mapResult already holds it, and no detail request is made.
        if (result.results.isNotEmpty() && mapSearchList.value!![0].itemType != "CUSTOM_ITEM") {
            getPlaceDetail(
                item = mapSearchList.value!![0]
            )
        }
        showFragmentIfNotEmpty()
    }

    fun showFragmentIfNotEmpty() {
        searchMapResultsCount.value = mapSearchList.value?.size
        // The !! relies on mapSearchList having been set in init and never being assigned null
        // afterwards.
        if (mapSearchList.value!!.size > 0) {
            visibility.value = View.VISIBLE
        }
    }

    private fun getPlaceDetail(item: MapResult) {
        // A new detail request cancels any one still running, so only the latest request can fill
        // mapResult.
        detailSubscription?.dispose()
        detailSubscription = googleMapsApi.getSearchDetailByPlaceId(
            item.place_id,
            language = SharedPreferencesHelper.language
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    mapResult.value = result.result
                    // detailSubscription was assigned to this detail request above, so this disposes
                    // it once its single result arrives.
                    detailSubscription?.dispose()
                },
                { e ->
                    recognitionError.value = e.localizedMessage
                    detailSubscription?.dispose()
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any requests still in flight, so no callback writes to LiveData after the view
        // model is gone.
        subscription?.dispose()
        detailSubscription?.dispose()
    }
}
