/*
 * Holds one place's name, vicinity and rating as LiveData for a data-bound row. bind copies these
 * from a MapResult and also stores the rating as text, so a rating of 4.5 becomes "4.5".
 */
package com.evmeria.camfind.ui.main.mapsearch

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.MapResult

class MapsResultViewModel : BaseViewModel() {

    val placeName = MutableLiveData<String>()
    val placeLocation = MutableLiveData<String>()
    val placeReview = MutableLiveData<Float>()
    val placeReviewText = MutableLiveData<String>()

    fun bind(item: MapResult) {
        placeName.value = item.name
        placeLocation.value = item.vicinity
        placeReview.value = item.rating
        placeReviewText.value = item.rating.toString()
    }
}
