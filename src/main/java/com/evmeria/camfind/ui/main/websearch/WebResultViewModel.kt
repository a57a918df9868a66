/*
 * Copies one WebPagesValue into LiveData fields for the item layout's data binding and into a
 * plain webUrl for the tap handler. bind must run before webUrl is read, because reading an unset
 * lateinit throws.
 */
package com.evmeria.camfind.ui.main.websearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.WebPagesValue

class WebResultViewModel : BaseViewModel() {
    lateinit var webUrl: String
        private set
    val webTitle = MutableLiveData<String>()
    val webDescription = MutableLiveData<String>()
    val webSource = MutableLiveData<String>()

    fun bind(webPagesValue: WebPagesValue) {
        webTitle.setValue(webPagesValue.name)
        webDescription.setValue(webPagesValue.snippet)
        webSource.setValue(webPagesValue.displayUrl)
        webUrl = webPagesValue.url
    }
}
