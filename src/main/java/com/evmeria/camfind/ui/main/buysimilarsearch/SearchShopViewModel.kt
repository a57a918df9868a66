/*
 * Holds one shop search result as observable strings for a list row. bind copies each field of a
 * SearchShopResultItem into its own MutableLiveData, and also keeps the URL in a plain property.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.SearchShopResultItem

class SearchShopViewModel : BaseViewModel() {

    val shopTitle = MutableLiveData<String>()
    val shopDomain = MutableLiveData<String>()
    val shopPlatform = MutableLiveData<String>()
    val shopImage = MutableLiveData<String>()
    val shopPrice = MutableLiveData<String>()
    val shopUrl = MutableLiveData<String>()
    val shopId = MutableLiveData<String>()

    /**
     * Set only by bind, so reading it before bind has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    /**
     * Uses LiveData.value rather than postValue, so it must be called on the main thread.
     */
    fun bind(searchShop: SearchShopResultItem) {
        shopTitle.value = searchShop.title
        shopDomain.value = searchShop.platform_domain
        shopUrl.value = searchShop.url
        shopImage.value = searchShop.image
        shopPrice.value = searchShop.price
        shopPlatform.value = searchShop.platform
        shopId.value = searchShop.id
        url = searchShop.url
    }
}
