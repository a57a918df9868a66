/*
 * Searches ad listings for a text query through ADSCloudSightApi and publishes the first hit,
 * visibility and errors as LiveData that AdsFragment observes. Only one request is kept: each
 * search disposes the previous subscription, and onCleared disposes the last one. adsCloudSightApi
 * is an @Inject lateinit field, so it must be set before getAdsSearch runs.
 */
package com.evmeria.camfind.ui.main.ads

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.ADSCloudSightApi
import com.evmeria.camfind.model.CloudSightAds
import com.evmeria.camfind.model.CloudSightAdsResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AdsFragmentViewModel : BaseViewModel() {

    @Inject
    lateinit var adsCloudSightApi: ADSCloudSightApi

    /**
     * Holds the running request so it can be cancelled by a newer search or by onCleared.
     */
    private var subscription: Disposable? = null

    val recognitionError = MutableLiveData<Throwable>()
    val adsCloudSight = MutableLiveData<CloudSightAds>()
    val adsImageUrl = MutableLiveData<String>()
    val visibility = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        if (subscription != null) subscription!!.dispose()
    }

    /**
     *
     * Getting ads by name, where ads name equals post name
     *
     * @param name Post name
     *
     */
    fun getAdsSearch(name: String){
        // Disposing first keeps a slower, older response from overwriting the result of this
        // search.
        subscription?.dispose()
        // The request runs on the io scheduler and results come back on the main thread, where
        // LiveData.value may be set.
        subscription = adsCloudSightApi.getADSByText(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe({result -> setResult(result)},
                        { e -> recognitionError.value = e })
    }

    /**
     *
     * Setting result, if content exists
     *
     * @param result Search result from cloud
     *
     */
    private fun setResult(result : CloudSightAdsResult){
        // An empty listing leaves both LiveData values unchanged; with three listings, only index
        // 0 is shown.
        if (!result.LISTING.isEmpty()){
            adsCloudSight.value = result.LISTING[0]
            visibility.value = View.VISIBLE
        }
    }
}
