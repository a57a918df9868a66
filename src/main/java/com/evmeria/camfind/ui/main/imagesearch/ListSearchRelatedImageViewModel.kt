/*
 * Fetches images related to a recognized name through the injected bingApi, with or without
 * coordinates, and passes any non-empty result to searchRelatedImageListAdapter, exposing list
 * visibility and error text as LiveData. bindViewModel first hides the list, then starts a request
 * only when no JWT token is stored or the related-images filter preference is on. Results are
 * delivered on the main thread, and setRelatedImagesList shows the list only when it has items.
 * Failures put the throwable's localized message into recognitionError, and onCleared disposes the
 * request held in subscription.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.BingApi
import com.evmeria.camfind.model.Value
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListSearchRelatedImageViewModel : BaseViewModel() {
    /**
     * Being lateinit, it must be injected before bindViewModel runs, or the first request throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bingApi: BingApi
    val recognitionError = MutableLiveData<String>()
    /**
     * Holds only the request started last; each new request replaces the previous reference.
     */
    private var subscription: Disposable? = null
    val searchRelatedImageListAdapter: SearchRelatedImageListAdapter =
        SearchRelatedImageListAdapter()
    /**
     * Holds View.GONE or View.VISIBLE, and stays null until bindViewModel sets it.
     */
    val visibility = MutableLiveData<Int>()

    fun bindViewModel(name: String, location: LiveData<Location>?) {
        // The list stays hidden when the request branch is skipped, and also until a non-empty
        // result arrives.
        visibility.value = View.GONE

        if (SharedPreferencesHelper.jwtToken
                .isEmpty() || SharedPreferencesHelper.relatedImagesFilterStatus
        ) {
            // Reads the location once as a snapshot and does not observe it, so a null LiveData or
            // a null current value both lead to the request without coordinates.
            if (location?.value == null)
                getSearchShopResult(name)
            else
                getSearchResultWithLocation(name, location.value!!)
        }
    }

    private fun getSearchResultWithLocation(name: String, location: Location) {
        // The request runs on the IO scheduler, and results are observed on the main thread so
        // that setValue on LiveData is allowed.
        subscription = bingApi.getRelatedImageWithLocation(name, location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    result.value?.let { if (!result.value.isNullOrEmpty()) setRelatedImagesList(it) }
                },
                { this.recognitionError.setValue(it.localizedMessage) })
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    private fun getSearchShopResult(name: String) {
        subscription = bingApi.getRelatedImage(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    result.value?.let { if (!result.value.isNullOrEmpty()) setRelatedImagesList(it) }
                },
                { this.recognitionError.setValue(it.localizedMessage) })
    }

    /**
     * An empty list changes neither the adapter nor the visibility, so earlier results stay on
     * screen.
     */
    fun setRelatedImagesList(result: List<Value>) {
        if (result.isNotEmpty()) {
            searchRelatedImageListAdapter.updateList(ArrayList(result))
            visibility.value = View.VISIBLE
        }
    }
}
