/*
 * Looks up a barcode code and publishes one display result through the recognition LiveData.
 * getIsbnResult queries the ISBN service. A hit with both an image and a title is published
 * directly; otherwise a Bing image search runs on the book title or the raw code, and its first
 * thumbnail, or no image, is paired with that search term. The subscription field holds whichever
 * request chain is current and is disposed when the view model is cleared.
 */
package com.evmeria.camfind.ui.main.recognition

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.BingApi
import com.evmeria.camfind.injection.network.IsbnDbAPI
import com.evmeria.camfind.model.BingImageSearchResult
import com.evmeria.camfind.model.ISBNSearch
import com.evmeria.camfind.model.ImageRecognitionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RecognitionIsbnViewModel : BaseViewModel() {

    @Inject lateinit var bingApi: BingApi
    @Inject lateinit var isbnDbAPI: IsbnDbAPI

    val recognition = MutableLiveData<ImageRecognitionResponse>()
    val recognitionError = MutableLiveData<String>()

    private lateinit var subscription: Disposable

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    fun getIsbnResult(isbnCode: String) {
        // A retained view model has already started (or finished) the lookup.
        if (::subscription.isInitialized) return
        // Any failure of the ISBN request falls back to a Bing search on the raw code, so the
        // screen still gets a result.
        subscription = isbnDbAPI.getIsbnCode(isbnCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { generateResult(it, isbnCode) },
                { requestResultWithImage(isbnCode) }
            )
    }

    private fun generateResult(isbnResult: ISBNSearch?, code: String) {
        when {
            // Cases are checked in order. When the image and title are both non-empty, the ISBN
            // data is published as is. A title alone becomes the Bing query. Anything else,
            // including a null result, queries Bing with the code.
            isbnResult?.book?.image?.isNotEmpty() == true &&
                    isbnResult.book?.title?.isNotEmpty() == true ->
                recognition.value = ImageRecognitionResponse(
                    status = "",
                    ttl = 0,
                    token = "",
                    url = isbnResult.book?.image,
                    name = isbnResult.book?.title!!,
                    similar_objects = null
                )

            isbnResult?.book?.title?.isNotEmpty() == true ->
                requestResultWithImage(isbnResult.book!!.title!!)

            else -> requestResultWithImage(code)
        }
    }

    private fun requestResultWithImage(code: String) {
        // Overwrites the field so that onCleared disposes this second request rather than the
        // finished ISBN one.
        subscription = bingApi.getRelatedImage(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { generateResultWithImage(it, code) },
                { generateResultWithImage(null, code) }
            )
    }

    private fun generateResultWithImage(result: BingImageSearchResult?, code: String) {
        // Only the first Bing result is used. A null url makes the fragment fall back to its own
        // icon.
        result?.value?.get(0)?.thumbnailUrl?.let {
            recognition.value = ImageRecognitionResponse(
                status = "",
                ttl = 0,
                token = "",
                url = it,
                name = code,
                similar_objects = null
            )
        } ?: kotlin.run {
            // A failed Bing request lands here too, since it passes a null result.
            recognition.value = ImageRecognitionResponse(
                status = "",
                ttl = 0,
                token = "",
                url = null,
                name = code,
                similar_objects = null
            )
        }
    }
}
