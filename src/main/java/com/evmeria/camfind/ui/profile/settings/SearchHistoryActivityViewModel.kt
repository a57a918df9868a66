/*
 * Loads, deletes one, or deletes all search history rows through the DAO, running each query on
 * the RxJava io scheduler and delivering the outcome on the Android main thread. Each call sets
 * isLoading to true first and back to false on success or error, so observers can show progress
 * for whichever request is running. Only the load path passes data to searchHistoryAdapter through
 * updateList. The subscription field is overwritten by every call and holds only the latest chain.
 */
package com.evmeria.camfind.ui.profile.settings

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.model.database.SearchHistoryDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchHistoryActivityViewModel(private val searchHistoryDao:SearchHistoryDao) : BaseViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private var subscription: Disposable? = null
    val searchHistoryAdapter = SearchHistoryAdapter()

    fun getSearchHistory() {
        isLoading.value = true
        // fromCallable defers the DAO call until subscription, so the query runs on the io thread
        // and not on the caller's thread.
        subscription = Observable.fromCallable { searchHistoryDao.getAllSearchHistory() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    searchHistoryAdapter.updateList(result)
                    // observeOn(mainThread) lets this use setValue, which LiveData only permits on
                    // the main thread.
                    isLoading.value = false
                },
                { error ->
                    isLoading.value = false
                }
            )
        // Only the load subscription is added to the inherited disposables collection.
        disposables.add(subscription!!)
    }

    fun removeSearchHistoryItem(item: SearchHistory) {
        isLoading.value = true
        // The adapter list is not changed here, so the deleted row stays visible until the adapter
        // is updated separately.
        subscription = Observable.fromCallable { searchHistoryDao.delete(item) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    isLoading.value = false
                },
                { error ->
                    isLoading.value = false
                }
            )
    }

    fun removeSearchHistory() {
        isLoading.value = true
        subscription = Observable.fromCallable{searchHistoryDao.deleteAll()  }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    isLoading.value = false
                },
                { error ->
                    isLoading.value = false
                }
            )
    }
}
