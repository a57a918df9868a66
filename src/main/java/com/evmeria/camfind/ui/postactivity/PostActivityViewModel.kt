/*
 * Loads, deletes and bookmarks a single post through CamFindApi with RxJava. Each request runs on
 * the io scheduler, delivers results on the main thread and is added to disposables. The loaded
 * post lives in the post LiveData, which the activity observes. Bookmark calls flip
 * is_post_bookmarked on that same object and then reassign it, so observers run again. Every
 * request clears isLoading when it finishes.
 */
package com.evmeria.camfind.ui.postactivity

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.utils.ApiCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class PostActivityViewModel : BaseViewModel() {

    /**
     * Must be injected before any request method runs, because lateinit access before assignment
     * throws.
     */
    @Inject
    lateinit var camFindApi: CamFindApi

    /**
     * Holds the most recent request; every request is also kept in disposables, so onCleared
     * disposes all of them.
     */
    private var subscription            : Disposable? = null
    val post                            : MutableLiveData<CamFindPost> = MutableLiveData()
    val isLoading                       : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Passes the raw Response to callback, so the caller checks isSuccessful. On a transport error
     * only isLoading is cleared and callback is not invoked.
     */
    fun deleteUserPost(postId : Long,
                       callback : (Response<Any>) -> Unit) {
        isLoading.value = true

        subscription = camFindApi.deleteUserPost(postId = postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{}
            .doOnTerminate {}
            .subscribe({ result ->
                callback(result)
                isLoading.value = false
            },{
                isLoading.value = false
            }).also { disposables.add(it) }
    }

    /**
     * HTTP errors reach callback.onResponse for the caller to check, and transport errors reach
     * onFailure.
     */
    fun getPublicPostById(postId : Long,
                          callback : ApiCallBack<CamFindPost>) {
        isLoading.value = true

        subscription = camFindApi.getPublicPostById(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{}
            .doOnTerminate {}
            .subscribe({ result ->
                callback.onResponse(result)
                isLoading.value = false
            },{ error ->
                callback.onFailure(error)
                isLoading.value = false
            }).also { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    /**
     * Requires a loaded post, because post.value!! throws before any request otherwise. The
     * current flag decides whether the bookmark is removed or added.
     */
    fun onBookmarkClick(function: (Boolean) -> Unit) {
        isLoading.value = true
        if (post.value!!.is_post_bookmarked){

            deleteBookmark(function)
        } else {
            postBookmark(function)
        }
    }

    /**
     * On success it reports true before updating the flag. On error nothing is reported, the flag
     * keeps its value, and doOnTerminate clears isLoading either way.
     */
    fun postBookmark(function: (Boolean) -> Unit) {
        subscription = camFindApi.postBookmark(id = post.value?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doOnTerminate { isLoading.value = false }
            .subscribe({ result ->
                function(true)
                post.value?.is_post_bookmarked = true
                // Reassigning the same object makes LiveData notify observers, so the activity's
                // observer runs again with the new flag.
                post.value = post.value
            },{

            }).also { disposables.add(it) }
    }

    /**
     * Mirrors postBookmark but reports false and clears the flag.
     */
    fun deleteBookmark(function: (Boolean) -> Unit) {
        subscription = camFindApi.deleteBookmark(postId = post.value?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doOnTerminate { isLoading.value = false }
            .subscribe({ result ->
                function(false)
                post.value?.is_post_bookmarked = false
                post.value = post.value
            },{

            }).also { disposables.add(it) }
    }
}
