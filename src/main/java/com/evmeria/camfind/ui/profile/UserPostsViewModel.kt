/*
 * Loads the posts of the user whose id is stored in SharedPreferencesHelper, one page per request,
 * and appends each page to the adapter it owns. It requests page 1 on construction. Loading state,
 * failures and whether any posts exist are published through LiveData. pageCount advances only
 * after a page loads successfully.
 */
package com.evmeria.camfind.ui.profile

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserPostsViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null
    var pageCount = 1L
    val recognitionError = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val userPostsListAdapter = UserPostsListAdapter()
    var postsVisibility = MutableLiveData<Boolean>()

    init {
        getUserPosts(pageCount)
    }


    fun getUserPosts(page: Long) {
        isLoading.value = true
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // setting LiveData.value requires. Each call replaces subscription, so onCleared disposes
        // only the latest request.
        subscription = camFindApi.getUserPostsById(SharedPreferencesHelper.userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe({
                updatePosts(it)
                isLoading.value = false
                pageCount++
            }, {
                recognitionError.value = it.localizedMessage
                isLoading.value = false
            })
    }

    private fun updatePosts(result: List<CamFindPost>) {
        // An empty page leaves both the adapter and postsVisibility unchanged. So if the first
        // page is empty, postsVisibility never gets a value.
        if (result.isNotEmpty()) {
            userPostsListAdapter.updateList(result)
            postsVisibility.value = userPostsListAdapter.itemCount != 0
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }
}
