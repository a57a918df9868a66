/*
 * Holds a photo source for data binding; bind sets only the source, and width and height are never
 * set here.
 */
package com.evmeria.camfind.ui.main.mapsearch

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel

class PhotoViewModel : BaseViewModel() {

    val photoWidth = MutableLiveData<Int>()
    val photoHeight = MutableLiveData<Int>()
    val photoSrc = MutableLiveData<String>()

    fun bind(photo: String) {
        photoSrc.value = photo
    }
}
