/*
 * Sends a password-reset request through the injected CamFindApi and reports the outcome through
 * resultSuccess. The request runs on the IO scheduler and its result is delivered on the main
 * thread. A response sets true, any error sets false, and either one then disposes the
 * subscription.
 */
package com.evmeria.camfind.ui.login

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ResetPasswordViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    private lateinit var subscription: Disposable

    val resultSuccess = MutableLiveData<Boolean>()

    fun resetPassword(token: String, password: String) {

        val userObject = JsonObject()
        userObject.addProperty("password", password)

        val currentObject = JsonObject()
        // The body is nested as {"user": {"password": password}}; the token goes to passwordReset
        // as a separate argument, not inside the JSON.
        currentObject.add("user", userObject)

        //Do the perform reset password
        subscription = camFindApi.passwordReset(token, currentObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doOnTerminate {  }
            .subscribe(
                { user ->
                    resultSuccess.value = true
                    // The value is set before disposing, so observers still receive the result
                    // when this subscription ends.
                    subscription.dispose()
                },
                { e ->
                    resultSuccess.value = false
                    subscription.dispose()
                }
            )
    }
}
