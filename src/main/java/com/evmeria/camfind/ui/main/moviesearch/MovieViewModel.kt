/*
 * Exposes the title, medium thumbnail URL and video id of one YouTube search item as LiveData for
 * data binding. Nothing is fetched in this view model itself.
 */
package com.evmeria.camfind.ui.main.moviesearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.GoogleApis
import com.evmeria.camfind.model.ItemYouTube
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MovieViewModel : BaseViewModel() {

    @Inject
    lateinit var googleApis: GoogleApis
    private var subscription: Disposable? = null
    val movieTitle = MutableLiveData<String>()
    val movieId = MutableLiveData<String>()
    val moviePreview = MutableLiveData<String>()
    val videoViewsCount = MutableLiveData<String>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun bind(itemYouTube: ItemYouTube) {
        movieTitle.value = itemYouTube.snippet.title
        moviePreview.value = itemYouTube.snippet.thumbnails.medium.url
        movieId.value = itemYouTube.id.videoId
        // Holds a fixed label, not a real view count.
        videoViewsCount.value = "youtube.com"
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }
}
