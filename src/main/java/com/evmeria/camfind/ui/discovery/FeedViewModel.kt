/*
 * Loads the discovery feed for one category and a short list of question posts, pushing both into
 * feedAdapter, and fetches single public posts for a caller's callback. catId may be null, and it
 * is passed to the API that way. Each request subscribes on the io scheduler, delivers on the main
 * thread and is added to the inherited disposables. The init block starts both loads at
 * construction, so camFindApi must already be injected and feedAdapter assigned before the results
 * arrive, or the lateinit access throws.
 */
package com.evmeria.camfind.ui.discovery

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.utils.ApiCallBack

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FeedViewModel(val catId: Int?) : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi
    lateinit var feedAdapter: DiscoveryFeedAdapter
    /**
     * Holds only the latest request, since each call overwrites it. Earlier ones stay reachable
     * through disposables.
     */
    private lateinit var subscription: Disposable
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts at 1 and grows by one per successful feed load, so after the first page arrives it
     * holds 2.
     */
    var pageNumber = 1
    lateinit var currentPost: CamFindDiscoveryPost

    init {
        getDiscoveryFeedByCategory()
        getQuestions()
    }

    fun getDiscoveryFeedByCategory(page: Int = 1) {
        subscription = camFindApi.getDiscoveryFeed(catId = catId, page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }.doOnTerminate {
            }
            .subscribe(
                {
                    feedAdapter.updateList(it)
                    // Counts successful loads whatever page was passed in, so a reload of page 1
                    // still advances it.
                    pageNumber++
                    isLoading.value = false
                },
                {
                    isLoading.value = false
                }
            )
        disposables.add(subscription)
    }


    fun getPublicPostById(
        postId: Long,
        callback: ApiCallBack<CamFindPost>
    ) {
        // Only this request raises isLoading, and both outcomes below lower it again.
        isLoading.value = true
        subscription = camFindApi.getPublicPostById(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }.doOnTerminate {
            }
            .subscribe(
                {
                    callback.onResponse(it)
                    isLoading.value = false
                },
                {
                    callback.onFailure(it)
                    isLoading.value = false
                }
            )
        disposables.add(subscription)
    }


    private fun getQuestions() {
        // Requests the first five question posts of the category. An empty result leaves the
        // adapter untouched, and errors are dropped silently.
        subscription = camFindApi.searchPosts(
            catId = catId,
            isQuestion = "1",
            page = 1,
            perPage = 5
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }.doOnTerminate {
            }
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        // The adapter receives a new ArrayList built from the response rather than
                        // the response list itself.
                        feedAdapter.addQuestionsData(ArrayList(it))
                    }
                },
                {
                }
            )
        disposables.add(subscription)
    }
}
