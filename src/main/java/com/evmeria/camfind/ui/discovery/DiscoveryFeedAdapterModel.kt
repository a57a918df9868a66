/*
 * Holds one discovery post for a feed row and toggles its bookmark through the API. bind stores
 * the post in LiveData. onBookmarkClick reads the post's bookmarked flag and calls the matching
 * request. On success the request edits the same post object and reassigns it so observers redraw.
 * The caller's function receives LOADING at once and BOOKMARK after a successful response, while
 * isLoading turns true at the click and false when the request ends.
 */
package com.evmeria.camfind.ui.discovery

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindDiscoveryPost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DiscoveryFeedAdapterModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    val post = MutableLiveData<CamFindDiscoveryPost>()

    val isLoading = MutableLiveData<Boolean>()

    private var subscription: Disposable? = null

    fun bind(camFindDiscoveryPost: CamFindDiscoveryPost) {
        post.value = camFindDiscoveryPost
    }

    /**
     * Questions show content and other posts show search_result; a null post or a null field makes
     * the elvis return give "" from the whole function.
     */
    fun getPostDescription(): String {
        return if (post.value?.is_question == true)
            post.value?.content ?: return ""
        else
            post.value?.search_result ?: return ""
    }

    /**
     * bind must have run first, since post.value!! throws on an unbound model.
     */
    fun onBookmarkClick(function: (String) -> Unit) {
        isLoading.value = true
        function.invoke(LOADING)
        if (post.value!!.is_post_bookmarked) deleteBookmark(function)
        else postBookmark(function)
    }

    private fun postBookmark(function: (String) -> Unit) {
        subscription = camFindApi.postBookmark(id = post.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate {
                // Runs on success and on error, so the flag is cleared even though the error
                // handler does nothing and the function never gets BOOKMARK on failure.
                isLoading.value = false
            }
            .subscribe(
                { response ->
                    post.value!!.is_post_bookmarked = true
                    post.value!!.bookmarks_count += 1
                    // The post was changed in place, which LiveData does not see; reassigning the
                    // same object makes it notify observers. Example: bookmarks_count 4 becomes 5
                    // and the row refreshes.
                    post.value = post.value
                    function.invoke(BOOKMARK)
                },
                { }
            )
    }

    private fun deleteBookmark(function: (String) -> Unit) {
        subscription = camFindApi.deleteBookmark(postId = post.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate {
                isLoading.value = false
            }
            .subscribe(
                { response ->
                    post.value!!.is_post_bookmarked = false
                    // Example: a bookmarked post with count 5 drops to 4 and is marked not
                    // bookmarked.
                    post.value!!.bookmarks_count -= 1
                    post.value = post.value
                    function.invoke(BOOKMARK)
                },
                { }
            )
    }

}
