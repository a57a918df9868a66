/*
 * Holds one image item's display state as LiveData: bind copies name, path and position from a
 * Scoop, and setSelected flips isSelected, which starts out false.
 */
package com.evmeria.camfind.ui.scoops

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.utils.extension.default

class ImageFolderViewModel : BaseViewModel() {

    val imageName = MutableLiveData<String>()
    val imagePath = MutableLiveData<String>()
    val isSelected = MutableLiveData<Boolean>().default(false)
    val position = MutableLiveData<Int>()

    fun bind(imageItem: Scoop, pos: Int) {
        imageName.value = imageItem.imageName
        imagePath.value = imageItem.imagePath
        position.value = pos
    }

    fun setSelected() {
        // With ?., a null value stays null instead of throwing.
        isSelected.value = isSelected.value?.not()
    }

}
