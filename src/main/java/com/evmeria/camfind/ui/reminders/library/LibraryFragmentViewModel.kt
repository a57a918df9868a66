/*
 * Holds an albumSelected LiveData flag and its own AlbumListAdapter, separate from the one
 * LibraryFragment builds; updateList forwards a folder list to that adapter.
 */
package com.evmeria.camfind.ui.reminders.library

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel

class LibraryFragmentViewModel : BaseViewModel() {

    val albumSelected = MutableLiveData<Boolean>()
    private var albumListAdapter: AlbumListAdapter = AlbumListAdapter()

    /**
     * Updating List
     */

    fun updateList(allAlbums: ArrayList<FolderItem>) {
        albumListAdapter.updateList(allAlbums)
    }

    fun getAlbumListAdapter(): AlbumListAdapter {
        return albumListAdapter
    }
}
