/*
 * Finds posts related to a name through two chained network calls and feeds them to the adapter it
 * owns. bindViewModel asks CloudSightApi for similar objects; a non-empty object list goes to
 * CamFindApi, and a non-empty post list is appended to the adapter. Both calls run on the io
 * scheduler and deliver on the main thread, and their errors appear in recognitionError. Bookmark
 * actions from rows come back through listCallback, which sets isLoading, currentPost and
 * isPostBookmarked.
 */
package com.evmeria.camfind.ui.main.postsearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.injection.network.CloudSightApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.utils.ListCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RelatedPostsActivityViewModel : BaseViewModel() {
    @Inject
    lateinit var camFindApi: CamFindApi

    @Inject
    lateinit var cloudSightApi: CloudSightApi

    var currentPost: CamFindPost? = null

    /**
     * Holds only the latest request, because the second call replaces the first, so onCleared
     * disposes that one. It is lateinit, so bindViewModel has to run before onCleared.
     */
    private lateinit var subscription: Disposable

    val recognitionError = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val isPostBookmarked = MutableLiveData<Boolean>()

    /**
     * "LOADING" sets loading on. "BOOKMARK" refreshes that row, stores the post and its bookmark
     * flag, and sets loading off. Any other operation is ignored.
     */
    private val listCallback = object : ListCallback<CamFindPost> {
        override fun onItemClick(item: CamFindPost, position: Int, operation: String) {
            if (operation == "LOADING") {
                isLoading.value = true
            } else if (operation == "BOOKMARK") {
                relatedPostsActivityListAdapter.notifyItemChanged(position)
                currentPost = item
                isPostBookmarked.value = item.is_post_bookmarked
                isLoading.value = false
            }
        }
    }

    val relatedPostsActivityListAdapter: RelatedPostsActivityListAdapter = RelatedPostsActivityListAdapter(listCallback)

    fun bindViewModel(name: String) {
        getSimilarObjects(name)
    }

    private fun getSimilarObjects(name: String) {
        subscription = cloudSightApi.getSimilarObjects(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        { result ->
                            getRelatedPosts(result)
                        },
                        { error ->
                            recognitionError.value = error.localizedMessage
                        }
                )
    }

    /**
     * An empty object list ends the chain without a request and leaves isLoading unchanged.
     */
    private fun getRelatedPosts(objects: List<String>) {
        if (objects.isNotEmpty()) {
            subscription = camFindApi.getRelatedPosts(objects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe(
                            { result ->
                                resultRelatedPosts(result)
                                isLoading.value = false
                            },
                            { error ->
                                recognitionError.value = error.localizedMessage
                                isLoading.value = false
                            }
                    )
        }
    }

    /**
     * Empty results are skipped, so the rows already shown stay as they are.
     */
    private fun resultRelatedPosts(result: List<CamFindPost>) {
        if (result.isNotEmpty()) {
            relatedPostsActivityListAdapter.updateList(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }
}
