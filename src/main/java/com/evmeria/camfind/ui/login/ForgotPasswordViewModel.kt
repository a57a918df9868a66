/*
 * Sends a password reset request for one email address and publishes the outcome through two
 * LiveData fields. requestResetPassword wraps the address in a JSON body and runs the API call on
 * the IO scheduler. It then delivers either the HTTP status code to resultServer or the error's
 * localized message to recognitionError on the main thread.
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

class ForgotPasswordViewModel : BaseViewModel() {
    @Inject lateinit var camFindApi: CamFindApi

    /**
     * Holds the latest request; it is lateinit, so it can only be read after requestResetPassword
     * has assigned it.
     */
    private lateinit var subscription: Disposable

    val resultServer = MutableLiveData<Int>()
    val recognitionError = MutableLiveData<String>()

    fun requestResetPassword(email: String) {
        val jsonEmail = JsonObject().apply { addProperty("email", email) }
        subscription = camFindApi.requestResetPassword(jsonEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe({ result ->
                    resultServer.value = result.code()
                    // The callback reads subscription, which is set only after subscribe returns;
                    // delivery through the main-thread scheduler comes later than that assignment.
                    subscription.dispose()
                }, { throwable ->
                    recognitionError.value = throwable.localizedMessage
                    subscription.dispose()
                }
        )
    }
}
