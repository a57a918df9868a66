/*
 * Fetches shop results for a name through CamFindApi, running the request on the io scheduler and
 * delivering on the main thread. Results go straight into the adapter it owns, and failures go
 * into recognitionError. Because the adapter lives here, the loaded list outlasts activity
 * recreation. Sorting is passed on to that adapter.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.SearchShopResultItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BuySimilarActivityViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    val recognitionError = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    val buySimilarActivityListAdapter =
        BuySimilarActivityListAdapter()

    /**
     * Set by getSearchShopResult; disposing it in onCleared stops a pending request from
     * delivering after the view model is gone.
     */
    private lateinit var subscription: Disposable

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    fun getSearchShopResult(name:String) {
        // Delivering on the main thread lets the callbacks assign LiveData.value, which is only
        // allowed on that thread.
        subscription = camFindApi.getSearchShopResultItem(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe({ result ->
                setBuySimilarList(result)
                // Loading is cleared on both success and error, so the animation never outlives
                // the request.
                isLoading.value = false
            }, { error ->
                recognitionError.value = error.localizedMessage
                isLoading.value = false
            })
    }

    private fun setBuySimilarList(buySimilarItemList: List<SearchShopResultItem>) {
        buySimilarActivityListAdapter.updateSearchShopList(buySimilarItemList)
    }

    fun sortByPrice(asc: Boolean = true) {
        // Only reorders results already loaded; no new request is made.
        buySimilarActivityListAdapter.sortByPrice(asc)
    }

}
