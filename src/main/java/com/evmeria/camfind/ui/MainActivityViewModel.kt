/*
 * Fetches page 1 of the discovery feed for category 39 on an IO thread and, back on the main
 * thread, passes the first post's id to the caller's callback. One disposable field holds the
 * current request: each call disposes the previous one before starting another, and onCleared
 * disposes whatever is left. camFindApi must be injected before the fetch is called.
 */
package com.evmeria.camfind.ui

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.utils.ApiCallBack

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MainActivityViewModel : BaseViewModel() {

    /**
     * Holds only the latest request; null until the first fetch.
     */
    private var subscription: Disposable? = null

    @Inject
    lateinit var camFindApi: CamFindApi

    fun getDiscoveryFeedByCategory(callBack: ApiCallBack<Long>) {
        // Only the second and third parameters are passed; the first and fourth keep their defaults
        subscription?.dispose()
        subscription = camFindApi.getDiscoveryFeed(catId = 39, page = 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        { camFindDiscoveryPosts: List<CamFindDiscoveryPost> ->
                            if (camFindDiscoveryPosts.isNotEmpty()) {
                                // Only a non-empty list reaches the callback, so on an empty list
                                // or an error the callback is never called.
                                callBack.onResponse(camFindDiscoveryPosts.first().id)
                            }
                        },
                        {
                        })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending request from calling back after the view model is cleared.
        subscription?.dispose()
    }
}
