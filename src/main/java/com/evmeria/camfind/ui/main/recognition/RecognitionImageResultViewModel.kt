/*
 * Keeps a recognition result's local records and its remote bookmark in step. Search history
 * entries and hidden scoops are written through their DAOs on an IO thread. The bookmark state
 * lives in three LiveData fields: isLoading, bookmarkResponse and isPostBookmarked.
 * onBookmarkClick reads them to pick one of three steps: delete the bookmark, create a draft post,
 * or bookmark a post that already exists. The network methods need camFindApi to be injected
 * before they run.
 */
package com.evmeria.camfind.ui.main.recognition

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CreateBookmarkResponse
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.model.database.SearchHistoryDao
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class RecognitionImageResultViewModel(
    private val searchHistoryDao: SearchHistoryDao,
    private val camFindScoopsDao: CamFindScoopsDao
) : BaseViewModel() {

    /**
     * Field-injected rather than passed to the constructor, so post, postBookmark and
     * deleteBookmark throw UninitializedPropertyAccessException if they run before injection.
     */
    @Inject
    lateinit var camFindApi: CamFindApi

    /**
     * Every method assigns this, so it holds only the Disposable of the latest call.
     */
    private var subscription: Disposable? = null

    val isLoading = MutableLiveData<Boolean>()
    val bookmarkResponse = MutableLiveData<CreateBookmarkResponse>()
    val isPostBookmarked = MutableLiveData<Boolean>()

    /**
     * Meant to be passed to post. Any delivered response stores its body and marks the post
     * bookmarked, so the next click reaches deleteBookmark.
     */
    val createPostFromBookmarkCallback = object : ApiCallBack<CreateBookmarkResponse>() {
        override fun onResponse(response: Response<CreateBookmarkResponse>) {
            isLoading.value = false
            bookmarkResponse.value = response.body()
            isPostBookmarked.value = true
        }

        override fun onFailure(t: Throwable) {
            isLoading.value = false
        }
    }

    fun insertSearchResultToDatabase(value: SearchHistory) {
        // The insert runs on the IO scheduler. Its result and any error are both swallowed.
        subscription = Observable.fromCallable {
            searchHistoryDao.insert(value)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    fun insertHiddenScoopToDatabase(value: Scoop, callback: ApiCallBack<Long>) {
        // The value that insert returns reaches the callback on the main thread, as do errors.
        subscription = Observable.fromCallable {
            camFindScoopsDao.insert(value)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id -> callback.onResponse(id) }, { error -> callback.onFailure(error) })
    }

    fun onBookmarkClick(
        name: String,
        url: String,
        token: String,
        callback: ApiCallBack<CreateBookmarkResponse>
    ) {
        isLoading.value = true
        // Trace: on the first click nothing is bookmarked and there is no post id, so post runs.
        // After createPostFromBookmarkCallback answers, the second click deletes the bookmark. A
        // third click finds the post id and calls postBookmark.
        if (isPostBookmarked.value == true) {
            deleteBookmark()
        } else {
            // Without a stored JWT token, the click only turns loading back off.
            if (SharedPreferencesHelper.jwtToken?.isNotEmpty() == true) {
                if (bookmarkResponse.value?.post?.id == null) post(name, url, token, callback)
                else postBookmark()
            } else isLoading.value = false
        }
    }

    fun postBookmark() {
        isLoading.value = true
        // This is null when no post has been created yet, and it is sent to the API unchanged.
        val postId = bookmarkResponse.value?.post?.id
        subscription = camFindApi.postBookmark(id = postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { isLoading.value = false }
            .subscribe({ response ->
                if (response.isSuccessful) {
                    // Only a successful status replaces the stored response and sets the
                    // bookmarked flag. Other statuses just end loading.
                    bookmarkResponse.value = response.body()
                    isPostBookmarked.value = true
                }
                isLoading.value = false
            }, {
                isLoading.value = false
            })
    }

    fun deleteBookmark() {
        isLoading.value = true
        val postId = bookmarkResponse.value?.post?.id
        subscription = camFindApi.deleteBookmark(postId = postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { isLoading.value = false }
            .subscribe({
                // The status code is not checked, so any emitted response clears the bookmarked
                // flag.
                isPostBookmarked.value = false
                isLoading.value = false
            }, {
                isLoading.value = false
            })
    }

    fun post(name: String, url: String, token: String, callback: ApiCallBack<CreateBookmarkResponse>) {
        isLoading.value = true
        // The request body is nested as {"post": {...}}, with these five fields inside.
        val json = JsonObject().apply {
            addProperty("token", token) // Token
            addProperty("remote_image_url", url)
            addProperty("status", "draft") // Status by default -> "draft"
            addProperty("search_result", name) // Name of search result
            addProperty("content", "Draft") // Content -> "Draft"
        }

        val body = JsonObject().apply {
            add("post", json)
        }

        // The user id is read from SharedPreferencesHelper when the call is made.
        subscription = camFindApi.post(userId = SharedPreferencesHelper.userId, map = body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {}
            .doOnTerminate { }
            .subscribe({ response ->
                if (response.isSuccessful) {
                    // The callback sees only successful responses; other status codes only end
                    // the loading.
                    callback.onResponse(response)
                }
                isLoading.value = false
            }, { error ->
                callback.onFailure(error)
                isLoading.value = false
            })
    }
}
