/*
 * Holds the state a scoops folder screen binds to: two list adapters, the folder the user clicked,
 * a preview image path and an empty-state flag. Both list update methods fill their adapter and
 * then set emptyVisible, so whichever of them ran last decides it.
 */
package com.evmeria.camfind.ui.scoops

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Scoop


class ScoopsFoldersFragmentViewModel : BaseViewModel() {
    val scoopsFolderAdapter = ScoopsFolderListAdapter()
    val selectFolderAdapter = SelectFolderAdapter()
    val selectedFolder = MutableLiveData<Scoop>()
    val previewImagePath = MutableLiveData<String>()
    val emptyVisible = MutableLiveData<Boolean>()


    fun setPreviewImagePath(path: String) {
        previewImagePath.value = path
    }

    fun updateScoopsList(folderList: List<Scoop>) {
        scoopsFolderAdapter.updateList(folderList)
        emptyVisible.value = folderList.isEmpty()
    }

    fun onFolderClick(folder: Scoop) {
        selectedFolder.value = folder
    }

    fun updateSelectedFolder(folderList: List<Scoop>) {
        selectFolderAdapter.updateList(folderList)
        emptyVisible.value = folderList.isEmpty()
    }

}
