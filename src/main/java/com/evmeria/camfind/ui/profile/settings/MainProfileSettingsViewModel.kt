/*
 * Sends profile-setting changes and a Google language lookup to the backend, each through an Rx
 * chain that runs the request on the IO scheduler and delivers the result on the Android main
 * thread. Every public method follows the same order: set isLoading to true, start the request,
 * then call the caller's ApiCallBack and set isLoading back to false, on both result and error.
 * All save methods except saveNewPassword copy a successful response body into the UserSettings
 * singleton, so the user getter returns the new data. Every request's Disposable is handed to the
 * inherited disposables collection through the subscription setter.
 */
package com.evmeria.camfind.ui.profile.settings

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.injection.network.GoogleApis
import com.evmeria.camfind.model.GoogleLanguageData
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.UserSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class MainProfileSettingsViewModel : BaseViewModel() {

    @Inject lateinit var camFindApi: CamFindApi
    @Inject lateinit var googleApis: GoogleApis

    /**
     * The setter adds each new Disposable to disposables and does not dispose the one it replaces,
     * so an earlier request keeps running if another starts.
     */
    private var subscription: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    /**
     * Public methods write this with value=, which LiveData only accepts on the main thread, so
     * they must be called from the main thread.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val changeLanguageAdapter = ChangeLanguageAdapter()

    /**
     * Read from the singleton on every access, so it shows whatever the latest setUserData stored.
     */
    val user get() = UserSettings.getInstance().user

    /**
     * Only this method talks to GoogleApis, and it writes nothing to UserSettings; the caller gets
     * the result unchanged.
     */
    fun getLanguages(language: String, callback: ApiCallBack<GoogleLanguageData>) {
        isLoading.value = true

        subscription = googleApis.getLanguages(language = language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    // The callback runs before the flag is cleared, so it still sees isLoading as
                    // true.
                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    fun saveEmailSettings(value: String, callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(email = value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    // Non-2xx replies also arrive here, with isSuccessful false, and are passed to
                    // the callback without touching UserSettings. Only thrown errors reach the
                    // second lambda.
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    /**
     * Sends just the five result-filter flags, using named arguments so no other setting is
     * passed.
     */
    fun saveSearchingFilter(localResults: Boolean, relatedImages: Boolean, relatedPosts: Boolean, videos: Boolean,
                            webSearch: Boolean, callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(localResults = localResults, relatedImages = relatedImages,
                relatedPosts = relatedPosts, videos = videos, webSearch = webSearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    /**
     * The parameters system, newPosts and myPosts are sent as notificationsSystem,
     * notificationsNewPosts and notificationsMyPosts.
     */
    fun saveNotificationsSetting(system: Boolean, newPosts: Boolean, myPosts: Boolean,
                            callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(notificationsSystem = system, notificationsNewPosts = newPosts, notificationsMyPosts = myPosts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    /**
     * username and bio are nullable and go to putProfileSettings as given, next to the two boolean
     * flags.
     */
    fun saveBaseProfileData(username: String?, bio: String?, publiclyAvailable: Boolean, qrscan: Boolean,
                            callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(username = username, bio = bio,
                qrscan = qrscan, publiclyAvailable = publiclyAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate { }
                .subscribe({
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    /**
     * Unlike the other save methods, this one never writes the response body into UserSettings, so
     * the stored user stays as it was.
     */
    fun saveNewPassword(value: String, callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(password = value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    /**
     * The language code is sent on its own. A successful reply replaces the stored user, like the
     * other save methods.
     */
    fun saveLanguage(value: String, callback: ApiCallBack<User>) {
        isLoading.value = true

        subscription = camFindApi.putProfileSettings(language = value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }

    fun saveAvatar(avatar: File, callback: ApiCallBack<User>) {
        isLoading.value = true

        // The whole file becomes the request body with media type multipart/form-data. OkHttp
        // reads the file when the request is written, so the file must still exist at that point.
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), avatar)
        subscription = camFindApi.putUserAvatar(avatar = body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {}
                .doOnTerminate {}
                .subscribe({
                    // This uses the same success rule as the profile saves: only a successful
                    // reply's body replaces the stored user before the callback runs.
                    if (it.isSuccessful) UserSettings.getInstance().setUserData(it.body()!!)

                    callback.onResponse(it)
                    isLoading.value = false
                }, {
                    callback.onFailure(it)
                    isLoading.value = false
                })
    }
}
