/*
 * Fetches shop results for a name on an IO thread and delivers them on the main thread. It fills
 * the adapter it owns and reports VISIBLE or an error message through LiveData that the fragment
 * observes. Only one request is kept: a new call disposes the previous subscription, and onCleared
 * disposes the last.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.SearchShopResultItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListSearchShopResultViewModel : BaseViewModel() {

    private var subscription: Disposable? = null

    val searchShopListAdapter = SearchShopListAdapter()

    @Inject
    lateinit var camFindApi: CamFindApi

    val recognitionError = MutableLiveData<String>()

    val visibility = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    fun getSearchShopResult(name: String) {
        // Disposing first means a slower earlier response can never overwrite a newer one.
        subscription?.dispose()
        subscription = camFindApi.getSearchShopResultItem(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe({ setBuySimilarList(it) }, { recognitionError.value = it.localizedMessage })
    }

    /**
     * An empty list leaves the previous rows and visibility as they were.
     */
    fun setBuySimilarList(value: List<SearchShopResultItem>) {
        if (value.isNotEmpty()) {
            searchShopListAdapter.updateSearchShopList(value)
            visibility.value = View.VISIBLE
        }
    }
}
