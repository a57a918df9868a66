/*
 * Holds the state of the web search list: its adapter, visibility and error LiveData, and a pinned
 * custom link. bindViewModel hides the list and, when allowed, requests results from the API on an
 * io thread and handles them on the main thread through setWebResultList, while failures post
 * their message to recognitionError. Visibility becomes VISIBLE only once the adapter has items,
 * and the stored subscription is disposed in onCleared.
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

class WebSearchViewModel : BaseViewModel() {

    @Inject
    lateinit var sherlockApi: SherlockApi

    val recognitionError = MutableLiveData<String>()

    /**
     * Holds the latest request so onCleared can dispose it.
     */
    private var subscription: Disposable? = null

    val webResultListAdapter = WebResultListAdapter()

    val visibility = MutableLiveData<Int>()

    val customLink = MutableLiveData<WebPagesValue>()

    fun bindViewModel(firebaseAnalytics: FirebaseAnalytics, name: String) {
        visibility.value = View.GONE
        getWebSearchResult(firebaseAnalytics, name)
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    private fun getWebSearchResult(firebaseAnalytics: FirebaseAnalytics, recognitionName: String) {
        // The request runs only when the stored token is empty or the filter flag is set;
        // otherwise visibility stays GONE unless setWebResultList later runs while the adapter has
        // items.
        if (SharedPreferencesHelper.jwtToken.isEmpty() || SharedPreferencesHelper.webSearchFilterStatus) {
            val bundle = Bundle()
            bundle.putString("screen", "RecognitionResult")
            firebaseAnalytics.logEvent("sherlock_search_request", bundle)
            // A response with null webPages passes null, which leaves the adapter unchanged but
            // still reaches showList.
            subscription = sherlockApi.getSherlockSearch(recognitionName, 0, SharedPreferencesHelper.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                    { result -> setWebResultList(result.webPages?.value) },
                    { throwable -> recognitionError.value = throwable.localizedMessage }
                )
        }
    }

    fun setCustomLink(value: WebPagesValue) {
        customLink.value = value
        // The row goes to the front of the adapter, but this does not call showList, so it does
        // not make the list visible on its own.
        webResultListAdapter.addItemToFirstPosition(value)
    }

    fun setWebResultList(result: List<WebPagesValue>?) {
        // A null or empty result keeps the adapter's current rows, such as a custom link, and
        // showList can still reveal them.
        if (!result.isNullOrEmpty()) {
            webResultListAdapter.updateWebPagesList(result)
        }
        showList()
    }

    fun showList() {
        // This only ever sets VISIBLE, and hiding is left to bindViewModel.
        if (webResultListAdapter.itemCount > 0) {
            visibility.value = View.VISIBLE
        }
    }
}
