/*
 * Loads the details of one place from the Google Maps place details API and exposes them for a
 * detail screen. getPlaceDetail requests the details for a place_id in the language stored in
 * SharedPreferencesHelper. The call runs on the IO scheduler and delivers on the main thread,
 * where bind copies each field of the returned MapResult into its own LiveData. Photos and reviews
 * also go to their two adapters, but only when present. Errors go to recognitionError, and either
 * outcome clears isLoading and disposes the subscription; onCleared also disposes it if a request
 * was started.
 */
package com.evmeria.camfind.ui.main.mapsearch

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.GoogleMapsApi
import com.evmeria.camfind.model.Location
import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.model.OpeningHours
import com.evmeria.camfind.model.Photo
import com.evmeria.camfind.model.Review
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MapSearchDetailViewModel(val mapResult: MapResult) : BaseViewModel() {

    @Inject
    lateinit var googleMapsApi: GoogleMapsApi

    private lateinit var subscription: Disposable

    val recognitionError = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val placeName: MutableLiveData<String> = MutableLiveData()

    val placeLocation: MutableLiveData<String> = MutableLiveData()

    val placeReviewRate: MutableLiveData<Float> = MutableLiveData()

    val placeReviewRateText: MutableLiveData<String> = MutableLiveData()

    val placePhotos: MutableLiveData<List<Photo>> = MutableLiveData()

    val placeReviews: MutableLiveData<List<Review>> = MutableLiveData()

    val placeFormatedPhoneNumber: MutableLiveData<String> = MutableLiveData()

    val placeWebSite: MutableLiveData<String> = MutableLiveData()

    val placeOpeningHours: MutableLiveData<OpeningHours> = MutableLiveData()

    val placeLocationGeometry: MutableLiveData<Location> = MutableLiveData()

    val mapSearchDetailsReviewsListAdapter: MapSearchDetailsReviewsListAdapter = MapSearchDetailsReviewsListAdapter()

    val mapSearchDetailsPhotoListsAdapter: MapSearchDetailsPhotosListAdapter = MapSearchDetailsPhotosListAdapter()

    fun getPlaceDetail(item: MapResult) {
        // Set before subscribing so the view can show progress until one of the two callbacks
        // resets it.
        isLoading.value = true
        // The second API parameter keeps its default value
        subscription = googleMapsApi.getSearchDetailByPlaceId(item.place_id, language = SharedPreferencesHelper.language)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result -> bind(result.result)
                    subscription.dispose()
                    isLoading.value = false
                },
                { e ->
                    recognitionError.value = e.localizedMessage
                    subscription.dispose()
                    isLoading.value = false
                }
            )
    }

    fun bind(item: MapResult) {
        placeName.value = item.name
        placeLocation.value = item.vicinity
        placeReviewRate.value = item.rating
        // For example, a rating of 4.5 becomes the text "4.5".
        placeReviewRateText.value = item.rating.toString()
        placePhotos.value = item.photos
        placeReviews.value = item.reviews
        placeFormatedPhoneNumber.value = item.international_phone_number
        placeWebSite.value = item.website
        placeOpeningHours.value = item.opening_hours
        placeLocationGeometry.value = item.geometry.location
        // The adapters are updated only when a list is present; a null list leaves them unchanged,
        // while the LiveData fields above still receive the null.
        if (item.photos != null) updatePhotosRecycler(item.photos)
        if (item.reviews != null) updateReviewsRecycler(item.reviews)
    }

    private fun updateReviewsRecycler(list: List<Review>) {
        mapSearchDetailsReviewsListAdapter.updateList(list)
    }

    fun updatePhotosRecycler(list: List<Photo>) {
        mapSearchDetailsPhotoListsAdapter.updateList(list)
    }

    override fun onCleared() {
        super.onCleared()
        // The check covers a view model cleared before getPlaceDetail ever assigned a
        // subscription.
        if (::subscription.isInitialized) subscription.dispose()
    }

}
