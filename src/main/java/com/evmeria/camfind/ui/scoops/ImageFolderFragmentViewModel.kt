/*
 * Holds the list adapter and per-position selection flags for an image folder screen. Selection is
 * a SparseArray keyed 0 to n-1 and rebuilt by updateList. The adapter's click callback is wrapped
 * so that it passes along the current list and the selected count.
 */
package com.evmeria.camfind.ui.scoops

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.utils.extension.default

class ImageFolderFragmentViewModel : BaseViewModel() {

    lateinit var imageFolderAdapter: ImageFolderListAdapter
        private set
    val selectionMode = MutableLiveData<Boolean>().default(false)
    val selectedArray = MutableLiveData<SparseArray<Boolean>>().default(SparseArray())
    val emptyVisible = MutableLiveData<Boolean>().default(true)

    fun setAdapter(adapter: ImageFolderListAdapter, onItemClicked: ((position: Int, items: ArrayList<Scoop>, selectedCount: Int) -> Unit)?) {
        imageFolderAdapter = adapter
        adapter.onItemClicked = {
            onItemClicked?.invoke(it, imageFolderAdapter.itemList, getSelectedCount())
        }
    }

    /**
     * Counts true values: with three items and only position 1 toggled, it returns 1.
     */
    fun getSelectedCount(): Int {
        var counter = 0
        selectedArray.value?.let {
            for (key in 0 until it.size()) {
                it.keyAt(key)
                if (it.valueAt(key)) {
                    counter++
                }
            }
        }
        return counter
    }

    fun updateList(imageList: ArrayList<Scoop>) {
        emptyVisible.value = imageList.isEmpty()
        imageFolderAdapter.updateList(imageList)
        initSelectedArray(imageList)
    }

    /**
     * Clears the array, then sets positions 0 to n-1 to false.
     */
    fun initSelectedArray(imageList: ArrayList<Scoop>) {
        selectedArray.value?.clear()
        for (key in imageList.indices){
            selectedArray.value?.put(key, false)
        }
    }

    fun inversePositionSelection(position: Int) {
        // The position must already be a key, as set by initSelectedArray.
        selectedArray.value?.put(position, !selectedArray.value!![position])
    }

    fun updateSelectionMode(value: Boolean) {
        selectionMode.value = value
        if (!value){
            setSelectedArray(false)
        }
    }

    fun setSelectedArray(value: Boolean) {
        selectedArray.value!!.let {
            // This loop uses the index as the key, which matches only because initSelectedArray
            // fills keys 0 to n-1.
            for (key in 0 until it.size()) {
                selectedArray.value?.put(key, value)
            }
        }
        // Reassigning the same array makes LiveData notify observers, which put calls alone do
        // not.
        selectedArray.value = selectedArray.value
    }

}
