/*
 * Loads a category's question feed one page at a time from camFindApi into feedAdapter, and
 * fetches single public posts for a caller's callback. Each request runs on the io scheduler and
 * delivers its result on the main thread. Each request sets isLoading true when it starts and
 * false on success or error, and is registered in the inherited disposables.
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

class QuestionsViewModel(val categoryId: Int?) : BaseViewModel() {
  @Inject
  lateinit var camFindApi: CamFindApi

  /**
   * Holds the next page to request, and it only advances when a page returns at least one item, so
   * an empty page does not move it forward.
   */
  var pageNumber: Int = 0

  lateinit var feedAdapter: DiscoveryFeedAdapter

  lateinit var currentPost: CamFindDiscoveryPost

  val catId = categoryId

  private var subscription: Disposable? = null
  val isLoading = MutableLiveData<Boolean>()

  init {
    getQuestions()
    pageNumber = 1
  }

  fun getQuestions(page: Int = 1) {
    isLoading.value = true
    // Only the latest request is kept in subscription, but every request is also added to
    // disposables.
    subscription = camFindApi.searchPosts(null, categoryId, page, 20, "1")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
      }
      .doOnTerminate { }
      .subscribe(
        { result ->
          if (result.isNotEmpty()) {
            feedAdapter.updateList(result)
            pageNumber++
          }
          isLoading.value = false
        }, {
          isLoading.value = false
        }
      )
    disposables.add(subscription!!)
  }

  fun getPublicPostById(postId: Long, callback: ApiCallBack<CamFindPost>) {
    isLoading.value = true

    subscription = camFindApi.getPublicPostById(postId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
      }
      .doOnTerminate {  }
      .subscribe(
        { result ->
          callback.onResponse(result)
          isLoading.value = false
        }, { failure ->
          callback.onFailure(failure)
          isLoading.value = false
        }
      )
    disposables.add(subscription!!)
  }
}
