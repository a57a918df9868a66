/*
 * Searches YouTube for a name and publishes the first hit as a Movie, together with a VISIBLE
 * flag, or publishes an error message. Only one search subscription is kept, so a new search
 * cancels the previous one and onCleared disposes the last one.
 */
package com.evmeria.camfind.ui.main.moviesearch

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.GoogleApis
import com.evmeria.camfind.model.ItemYouTube
import com.evmeria.camfind.model.Movie
import com.evmeria.camfind.model.VideoStatistic
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MovieSearchViewModel : BaseViewModel() {

    @Inject
    lateinit var googleApis: GoogleApis
    private var subscription: Disposable? = null
    val videoStatistics = MutableLiveData<VideoStatistic>()
    val videoResult = MutableLiveData<Movie>()
    val visibility = MutableLiveData<Int>()
    val recognitionError = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    fun getVideoSearchResult(name: String) {
        // Searches only when there is no JWT token, or when there is a token and the videos filter
        // is on. Otherwise nothing is emitted and the fragment stays hidden.
        if (SharedPreferencesHelper.jwtToken.isEmpty() or
                (SharedPreferencesHelper.jwtToken.isNotEmpty() && SharedPreferencesHelper.videosFilterStatus)) {
            // Cancelling the earlier request stops a late result from overwriting a newer search.
            subscription?.dispose()
            subscription = googleApis.getSearchYouTubeVideo(name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe({ result ->
                        if (result.items.isNotEmpty()) {
                            setVideoInfo(result.items[0])
                        }
                    }, { error -> recognitionError.value = error.message ?: error.toString() })
        }
    }

    private fun setVideoInfo(value: ItemYouTube) {
        videoResult.value = Movie(
                "youtube.com",
                value.snippet.thumbnails.medium.url,
                "http://www.youtube.com/watch?v=" + value.id.videoId, value.id.videoId, value.snippet.title)
        // VISIBLE makes the fragment show itself and enable the host's play button.
        visibility.value = View.VISIBLE
    }
}
