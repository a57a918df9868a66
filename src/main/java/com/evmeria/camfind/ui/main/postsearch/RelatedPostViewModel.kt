/*
 * Holds one post for a row's data binding and toggles that post's bookmark through CamFindApi.
 * onBookmarkClick marks loading, then sends an add or delete request depending on the post's
 * current flag; on success the flag is flipped and the caller is told through its callback. bind
 * must run first, since every step reads post.value with !!.
 */
package com.evmeria.camfind.ui.main.postsearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RelatedPostViewModel: BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null

    val post = MutableLiveData<CamFindPost>()
    val isLoading = MutableLiveData<Boolean>()
    
    fun bind(value: CamFindPost) {
        post.value = value
    }

    /**
     * The callback gets "LOADING" at once, then "BOOKMARK" only if the request succeeds, so the
     * string alone doesn't tell add from delete.
     */
    fun onBookmarkClick(function: (String)-> Unit) {
        isLoading.value = true
        function("LOADING")

        if (post.value!!.is_post_bookmarked) {
            deleteBookmark(function)
        } else {
            postBookmark(function)
        }
    }

    private fun postBookmark(function: (String)-> Unit) {

       // The first API parameter keeps its default value
       subscription = camFindApi.postBookmark(id = post.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { isLoading.value = false }
            .subscribe(
                {
                    // Changing a field inside the held post doesn't notify LiveData observers; the
                    // callback is how the caller learns of the change.
                    post.value!!.is_post_bookmarked = true
                    function("BOOKMARK")
                },
                {

                }
            )
    }

    private fun deleteBookmark(function: (String)-> Unit) {
        // The first API parameter keeps its default value
        subscription = camFindApi.deleteBookmark(postId = post.value!!.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { isLoading.value = false }
                .subscribe(
                        {
                            post.value!!.is_post_bookmarked = false
                            function("BOOKMARK")
                        },
                        {

                        }
                )
    }


}
