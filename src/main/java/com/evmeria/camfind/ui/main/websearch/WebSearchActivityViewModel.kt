/*
 * Requests search results for a name from SherlockApi one page at a time and logs each request to
 * Firebase Analytics. Successful results go into the adapter this class owns. Errors, loading and
 * list visibility are exposed through LiveData. bindViewModel hides the list and starts the
 * request for the page-0 default.
 */
package com.evmeria.camfind.ui.main.websearch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.SherlockApi
import com.evmeria.camfind.model.WebPagesValue
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WebSearchActivityViewModel : BaseViewModel() {

    /**
     * Goes up once for each non-empty response. This class never reads it.
     */
    var pageCount = 0

    @Inject
    lateinit var sherlockApi: SherlockApi

    private lateinit var subscription: Disposable

    val recognitionError = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val webSearchActivityListAdapter = WebSearchActivityListAdapter()
    val visibility = MutableLiveData<Int>()

    fun bindViewModel(firebaseAnalytics: FirebaseAnalytics, name: String) {

        // The list stays hidden until the first response, after which resultSearch always shows
        // it.
        visibility.value = View.GONE

        getSearchShopResult(firebaseAnalytics, name)
    }

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    /**
     * Each call logs a "sherlock_search_request" event with the page number and screen name before
     * the network call starts.
     */
    fun getSearchShopResult(firebaseAnalytics: FirebaseAnalytics, name: String, page: Int = 0) {

        val data = Bundle()
        data.putInt("page", page)
        data.putString("screen", "WebSearchActivity")
        firebaseAnalytics.logEvent("sherlock_search_request", data)

        // The request runs on the io thread and results arrive on the main thread, so LiveData
        // values and adapter notifications are set on the main thread. Each call replaces the
        // stored subscription.
        subscription = sherlockApi.getSherlockSearch(name, page, SharedPreferencesHelper.language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    val webPages = it.webPages
                    // A response with null webPages passes null on to resultSearch.
                    val value = webPages?.value
                    resultSearch(value)
                    isLoading.value = false
                },
                {
                    // On failure the error message is published and loading is cleared. The
                    // adapter and pageCount are left unchanged.
                    recognitionError.value = it.localizedMessage
                    isLoading.value = false
                }
            )

    }

    private fun resultSearch(result: List<WebPagesValue>?) {

        // A null or empty result leaves the adapter and pageCount unchanged. For example, after
        // two full pages and an empty third, pageCount stays 2.
        if (result != null && result.isNotEmpty()) {
            webSearchActivityListAdapter.updateWebPagesList(result)
            pageCount++
            isLoading.value = false
        }

        visibility.value = View.VISIBLE
    }

    /**
     * The custom link goes to the top of the list, which triggers a full refresh.
     */
    fun setCustomLink(value: WebPagesValue) {
        webSearchActivityListAdapter.addItemToFirstPosition(value)
    }
}
