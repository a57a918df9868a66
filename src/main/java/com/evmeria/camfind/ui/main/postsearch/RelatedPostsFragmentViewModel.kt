/*
 * Turns a recognition name into related posts through two chained network calls and exposes the
 * outcome as LiveData for the related-posts strip. bindViewModel asks cloudSightApi for similar
 * object names. A non-empty result goes to camFindApi for posts, and setRelatedPosts hands those
 * to the adapter and shows the strip. Both requests run on the io scheduler and deliver on the
 * main thread, where MutableLiveData.value must be set. The single subscription field holds the
 * latest request, so a new lookup or onCleared can cancel it.
 */
package com.evmeria.camfind.ui.main.postsearch

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.injection.network.CloudSightApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RelatedPostsFragmentViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi
    @Inject
    lateinit var cloudSightApi: CloudSightApi

    /**
     * Lives as long as the view model, so the list survives the fragment's view being recreated.
     */
    val relatedPostListAdapter: RelatedPostListAdapter = RelatedPostListAdapter()

    private var subscription: Disposable? = null
    /**
     * Holds View.GONE or View.VISIBLE; the fragment mirrors it on its root view and on the
     * similar-posts button.
     */
    val visibility: MutableLiveData<Int> = MutableLiveData()
    val recognitionError: MutableLiveData<String> = MutableLiveData()

    fun bindViewModel(name: String) {
        // Hidden first, so a name with no results, a failed request or a skipped lookup leaves the
        // strip hidden.
        visibility.value = View.GONE
        subscription?.dispose()
        // The lookup runs only when no JWT token is stored or the related-posts filter setting is
        // on.
        if (SharedPreferencesHelper.jwtToken.isEmpty() || SharedPreferencesHelper.relatedPostsFilterStatus)
            getSimilarObjects(name)
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    private fun getSimilarObjects(name: String) {
        if (SharedPreferencesHelper.jwtToken.isEmpty() || SharedPreferencesHelper.relatedPostsFilterStatus) {
            subscription = cloudSightApi.getSimilarObjects(name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe({ response -> getRelatedPosts(response) },
                            { throwable -> recognitionError.value = throwable.localizedMessage })
        }
    }

    private fun getRelatedPosts(objects: List<String>) {
        if (objects.isNotEmpty()) {
            // Replaces the finished first request, so a later dispose cancels this one instead; an
            // empty object list stops the chain here.
            subscription = camFindApi.getRelatedPosts(objects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe({ response -> setRelatedPosts(response) },
                            { throwable -> recognitionError.value = throwable.localizedMessage })
        }
    }

    fun setRelatedPosts(result: List<CamFindPost>) {
        // An empty result leaves visibility as it was.
        if (result.isNotEmpty()) {
            visibility.value = View.VISIBLE
            relatedPostListAdapter.updateList(result)
        }
    }
}
