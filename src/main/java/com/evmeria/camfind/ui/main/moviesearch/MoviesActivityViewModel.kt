/*
 * Runs YouTube searches through the injected GoogleApis in pages of 25 and feeds the results into
 * the adapter it owns. bindViewModel starts the first search, and each later call to
 * getVideoSearchResult continues from the nextPageToken saved from the previous response. Results
 * arrive on the main thread and update the isLoading, recognitionError and visibility LiveData
 * that the activity and layout observe.
 */
package com.evmeria.camfind.ui.main.moviesearch

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.GoogleApis
import com.evmeria.camfind.model.YouTubeSearchResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MoviesActivityViewModel : BaseViewModel() {

    @Inject
    lateinit var googleApis: GoogleApis

    private lateinit var subscription: Disposable
    /**
     * Empty for the first request; replaced by the response's token after each non-empty page.
     */
    var nextPageToken: String = ""
    val recognitionError: MutableLiveData<String> = MutableLiveData()
    val moviesActivityListAdapter: MoviesActivityListAdapter = MoviesActivityListAdapter()
    val visibility: MutableLiveData<Int> = MutableLiveData()
    private val isLoading = MutableLiveData<Boolean>()
    fun isLoading(): MutableLiveData<Boolean> = isLoading

    fun bindViewModel(name: String) {
        // Stays hidden until a non-empty page arrives, so an empty first result never shows the
        // list.
        visibility.value = View.GONE
        getVideoSearchResult(name)
    }

    override fun onCleared() {
        super.onCleared()
        // Each search call reassigns subscription, so only the most recent request is disposed
        // here.
        subscription.dispose()
    }


    fun getVideoSearchResult(name: String) {
        // The arguments are the query, a page size of 25, the "snippet" part and the page token.
        // Work runs on the io scheduler, and results are observed on the main thread so LiveData
        // values can be set directly.
        subscription = googleApis.getSearchYouTubeVideo(name, 25,
                "snippet", nextPageToken)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> }
                .doOnTerminate { }
                .subscribe(
                        { result ->
                            setVideoInfo(result)
                            isLoading.value = false
                        },
                        {
                            // On failure the token is left unchanged, so the next scroll request
                            // asks for the same page again.
                            recognitionError.value = it.localizedMessage
                            isLoading.value = false

                        })

    }


    private fun setVideoInfo(result: YouTubeSearchResult) {
        // An empty page leaves the token, visibility and list untouched, and the success callback
        // still clears the loading flag.
        if (result.items.isNotEmpty()) {
            nextPageToken = result.nextPageToken
            visibility.value = View.VISIBLE
            moviesActivityListAdapter.updateMoviesList(result.items)
            isLoading.value = false
        }
    }
}
