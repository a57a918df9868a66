/*
 * Holds the signed-in user profile as shared LiveData and mirrors its settings into
 * SharedPreferencesHelper. updateUserData fetches the profile from CamFindApi off the main thread
 * and hands it to setUserData. setUserData stores the profile in user and then copies the
 * username, scan, language and result-filter settings to preferences. camFindApi must be injected
 * before any fetch.
 */
package com.evmeria.camfind.utils

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseClass
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserSettings : BaseClass() {

    @Inject lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null

    /**
     * Observers receive each profile passed to setUserData.
     */
    val user: MutableLiveData<User> = MutableLiveData()

    companion object {
        @Volatile private var instance: UserSettings? = null
        fun getInstance(): UserSettings {
            if (instance == null) {
                synchronized(this) {
                    instance = UserSettings()
                }
            }
            return instance!!
        }
    }

    fun setUserData(value: User) {
        // Assigning value must happen on the main thread. Preferences are written after the
        // LiveData update so that they read the new user.
        user.value = value
        updateSharedPreferences()
    }

    fun updateUserData() {
        // The disposable is replaced on each call. Fetch errors go to the empty handler and leave
        // user unchanged.
        subscription = camFindApi.getProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {  }
                        .doOnTerminate {  }
                        .subscribe({
                            setUserData(it.profile)
                            SharedPreferencesHelper.deviceId = it.profile.device_id
                        }, {

                        })
    }

    private fun updateSharedPreferences() {
            // Requires user, its setting and capture_result_setting to be non-null; each !! throws
            // NullPointerException otherwise, partway through the writes.
            SharedPreferencesHelper.barcodeStatus = user.value?.setting!!.qrscan
            SharedPreferencesHelper.setUserName(user.value?.username!!)
            val language = user.value?.setting?.language
            SharedPreferencesHelper.language =  if (language.isNullOrEmpty()) "en" else user.value?.setting!!.language
            SharedPreferencesHelper.relatedImagesFilterStatus = user.value?.capture_result_setting!!.related_images
            SharedPreferencesHelper.localResultsFilterStatus = user.value?.capture_result_setting!!.local_results
            SharedPreferencesHelper.relatedPostsFilterStatus = user.value?.capture_result_setting!!.related_posts
            SharedPreferencesHelper.webSearchFilterStatus = user.value?.capture_result_setting!!.web_search
            SharedPreferencesHelper.videosFilterStatus = user.value?.capture_result_setting!!.videos
    }
}
