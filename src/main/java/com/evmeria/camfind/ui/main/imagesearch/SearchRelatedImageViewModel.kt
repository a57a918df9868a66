/*
 * Exposes the thumbnail URL of one related image result as observable data for a list row's
 * layout, refreshed on each bind call.
 */
package com.evmeria.camfind.ui.main.imagesearch

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Value

class SearchRelatedImageViewModel : BaseViewModel() {

    private val imageUrl = MutableLiveData<String>()

    fun bind(relatedImage: Value) {
        imageUrl.value = relatedImage.thumbnailUrl
    }

    fun getUrl(): MutableLiveData<String> {
        return imageUrl
    }

}
