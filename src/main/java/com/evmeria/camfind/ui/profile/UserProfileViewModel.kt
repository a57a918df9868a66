/*
 * Requests the user's profile once, when the view model is created. The request runs on the io
 * scheduler and delivers its result on the main thread. The profile is written into the
 * UserSettings singleton, whose user LiveData getUser returns. The request is disposed when the
 * view model is cleared.
 */
package com.evmeria.camfind.ui.profile

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.UserSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserProfileViewModel : BaseViewModel() {

    private lateinit var subscription: Disposable
    @Inject
    lateinit var camFindApi: CamFindApi

    init {
        // Load the profile and store it in the shared user settings
        subscription = camFindApi.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    UserSettings.getInstance().setUserData(result.profile)
                    // The device id from the response is also saved to preferences.
                    SharedPreferencesHelper.deviceId = result.profile.device_id },
                { }
            )
    }

    /**
     * Returns the singleton's LiveData itself, so every observer shares the same user.
     */
    fun getUser(): MutableLiveData<User> {

        return UserSettings.getInstance().user
    }

    /**
     * Disposing stops a still-pending request from writing settings after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()

        subscription.dispose()
    }
}
