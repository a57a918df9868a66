/*
 * Backs the registration and login screens by sending credentials to CamFindApi and publishing the
 * outcome through LiveData fields. When the view model is built it starts an asynchronous Firebase
 * request for the push token, which later fills notificationToken. Each request method adds that
 * token, device_id and timezone to its request, runs the call on the io scheduler and handles the
 * result on the main thread. On success, each of them stores the returned jwt and id in
 * SharedPreferencesHelper. Login, Facebook and Twitter then chain into getCategories, which fills
 * interestsList, while createAccount sets canLogin instead.
 */
package com.evmeria.camfind.ui.login

import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.evmeria.camfind.base.App
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.UserSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject

class RegistrationViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi
    /**
     * Holds the Disposable of the most recently started request; every request method, including
     * getCategories, reassigns it.
     */
    private lateinit var subscription: Disposable

    /**
     * Set to true only by a successful createAccount.
     */
    val canLogin: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Toggled by createAccount and login; the Facebook and Twitter calls leave it untouched.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the Throwable message from createAccount, login or getCategories failures.
     */
    val requestError: MutableLiveData<String> = MutableLiveData()

    val notificationToken: MutableLiveData<String> = MutableLiveData()
    /**
     * Read once, when the view model is created, from the ANDROID_ID secure setting through the
     * application context.
     */
    val device_id = Settings.Secure.getString(
            App.applicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID)
    /**
     * IANA zone ID of the device default zone, such as "America/New_York", sent with every sign-in
     * request.
     */
    val timezone = TimeZone.getDefault().id

    init {
        // Started at construction so the token has time to arrive before the user submits a form.
        // Until then, notificationToken.value is null and that is what fcm_id carries.
        updatePushNotificationToken()
    }

    /**
     * Asks Firebase for the instance ID and publishes its token. A failed task is only logged,
     * leaving notificationToken unchanged.
     */
    private fun updatePushNotificationToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("Notification service ", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                // A successful task with a null result or token publishes an empty string rather
                // than null.
                val token = task.result?.token ?: ""
                notificationToken.value = token
            })
    }

    /**
     * Sends a body shaped {"user": {device_id, email, password, username, fcm_id, timezone}}; the
     * password goes out exactly as typed.
     */
    fun createAccount(username: String, email: String, password: String) {
        isLoading.value = true
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_id",device_id)
        jsonObject.addProperty("email",email)
        jsonObject.addProperty("password",password)
        jsonObject.addProperty("username",username)
        jsonObject.addProperty("fcm_id",notificationToken.value)
        jsonObject.addProperty("timezone",timezone)
        val temp = JsonObject()
        temp.add("user",jsonObject)
        subscription = camFindApi.createAccount(temp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .doOnTerminate {
                }
                .subscribe(
                        { result ->
                            SharedPreferencesHelper.jwtToken = result.jwt!!
                            // Stores the credentials, then signals through canLogin; unlike the
                            // other sign-in paths, no interests are fetched here.
                            SharedPreferencesHelper.userId = result.id
                            canLogin.value = true
                            subscription.dispose()
                            isLoading.value = false
                        }
                        ,
                        { error ->
                            subscription.dispose()
                            isLoading.value = false
                            requestError.value = error.message
                        }
                )
    }

    /**
     * Exposes the private interestsList that getCategories fills after a login.
     */
    fun getInterestsList(): MutableLiveData<List<PostCategory>> {
        return interestsList
    }

    /**
     * Same nested "user" body as createAccount but without username.
     */
    fun login(email: String, password: String) {
        isLoading.value = true
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_id", device_id)
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("fcm_id", notificationToken.value)
        jsonObject.addProperty("timezone", timezone)
        val temp = JsonObject()
        temp.add("user", jsonObject)
        subscription = camFindApi.login(temp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnTerminate {
            }
            .subscribe(
                { result ->
                    SharedPreferencesHelper.jwtToken = result.jwt!!
                    SharedPreferencesHelper.userId = result.id
                    // Keeps the whole login response in UserSettings in addition to the jwt and
                    // id.
                    UserSettings.getInstance().setUserData(result)
                    getCategories()
                    // isLoading is cleared while the category request from getCategories is still
                    // in flight.
                    isLoading.value = false
                }
                ,
                { error ->
                    subscription.dispose()
                    isLoading.value = false
                    requestError.value = error.message
                }
            )
    }

    //facebook
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Only onSuccess acts, handing the Facebook access token string to loginByFaceBook;
     * cancellation and errors are ignored.
     */
    val loginFaceBookCallback = object: FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult)  {
            val facebookToken = loginResult.accessToken.token
            loginByFaceBook(facebookToken)
        }

        override fun onCancel() {

        }
        override fun onError(exception: FacebookException) {

        }
    }

    /**
     * Passes the fields as separate API arguments instead of a JSON body; a failure is not
     * reported through requestError.
     */
    fun loginByFaceBook(facebookToken: String) {
        subscription = camFindApi.loginByFacebook(device_id,facebookToken, notificationToken.value, timezone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {

            }
            .doOnTerminate {

            }
            .subscribe(
                { result ->
                    SharedPreferencesHelper.jwtToken = result.jwt!!
                    SharedPreferencesHelper.userId = result.id
                    getCategories()
                }
                ,
                { error ->
                    subscription.dispose()
                }
            )
    }
    //twitter
    fun loginByTwitter(accessToken: String?, accessTokenSecret: String?) {
        // Mirrors loginByFaceBook, sending the Twitter token and secret; either may be null as
        // received.
        subscription = camFindApi.loginByTwitter(device_id, accessToken, accessTokenSecret,notificationToken.value, timezone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnTerminate {
            }
            .subscribe(
                { result ->
                    SharedPreferencesHelper.jwtToken = result.jwt!!
                    SharedPreferencesHelper.userId = result.id
                    getCategories()
                }
                ,
                { error ->
                    subscription.dispose()
                }
            )
    }

    /**
     * Kotlin runs this initializer after the init block above, in declaration order; it is only
     * used from request callbacks, which run after construction has finished.
     */
    private val interestsList: MutableLiveData<List<PostCategory>> = MutableLiveData()
    /**
     * Fetches the user's interest categories and posts the list to interestsList, or posts the
     * failure message to requestError.
     */
    private fun getCategories() {
        subscription = camFindApi.getListUserInterests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnTerminate {
            }
            .subscribe(
                { result ->
                    interestsList.value = result
                    subscription.dispose()
                }
                ,
                { error ->
                    subscription.dispose()
                    requestError.value = error.message
                }
            )
    }
}
