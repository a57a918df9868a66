/*
 * Fetches images related to a given name from the Bing image search API, optionally narrowed by a
 * device location, and feeds the results into a RecyclerView adapter the view can bind to.
 * bindViewModel picks the request: a null location calls the plain query, and any other location
 * calls the location query. Each request runs on the IO scheduler and delivers on the main thread.
 * Success pushes result.value into the adapter, while failure posts the error message to
 * recognitionError. Both paths dispose the subscription and set isLoading to false, and onCleared
 * disposes the last subscription when the view model is torn down.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.BingApi
import com.evmeria.camfind.model.BingImageSearchResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RelatedImagesActivityViewModel : BaseViewModel() {

    @Inject
    lateinit var bingApi: BingApi

    /**
     * Each call to bindViewModel replaces this, so only the latest request can be disposed.
     */
    private lateinit var subscription: Disposable

    val recognitionError = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val relatedImagesActivityListAdapter: RelatedImagesActivityListAdapter = RelatedImagesActivityListAdapter()

    fun bindViewModel(
        name: String,
        location: Location?
    ) {
        when (location) {
            null -> getRelatedImagesResult(name)
            else -> getSearchResultWithLocation(name, location)
        }
    }

    private fun getSearchResultWithLocation(
        name: String,
        location: Location?
    ) {
        // location is non-null here because bindViewModel only routes non-null locations to this
        // method; its latitude and longitude go to the request beside the name.
        subscription = bingApi.getRelatedImageWithLocation(name, location!!.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate {  }
            .subscribe(
                { result ->  resultRelatedImages(result)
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

    private fun getRelatedImagesResult(name: String) {
        subscription = bingApi.getRelatedImage(name)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate {  }
            .subscribe(
                { result ->  resultRelatedImages(result)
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

    private fun resultRelatedImages(result: BingImageSearchResult) {
        relatedImagesActivityListAdapter.updateList(result.value)
    }

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }
}
