/*
 * Exposes one review's author, text and rating as LiveData for binding, and formats its stored
 * time as a date. bind must run before getReviewTime, because that method reads the time with !!
 * and throws if it is unset.
 */
package com.evmeria.camfind.ui.main.mapsearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Review
import java.text.SimpleDateFormat
import java.util.Date

class ReviewViewModel : BaseViewModel() {

    val reviewAuthorName = MutableLiveData<String>()
    val reviewText = MutableLiveData<String>()
    val reviewRating = MutableLiveData<Float>()
    private val reviewTime = MutableLiveData<Long>()

    fun bind(itemReview: Review) {
        reviewAuthorName.value = itemReview.author_name
        reviewText.value = itemReview.text
        reviewRating.value = itemReview.rating
        reviewTime.value = itemReview.time
    }

    fun getReviewTime(): String {
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        // The stored time is treated as seconds, so 1000 becomes 1,000,000 ms, and it is formatted
        // in the default locale and time zone.
        val currentTimeInMillis: Long = reviewTime.value!! * 1000
        return dateFormat.format(Date(currentTimeInMillis))
    }

}
