/*
 * Callback that receives the fragment state when save is clicked.
 */
package com.evmeria.camfind.ui.bookmarks

interface CollectionAction {
    fun onSaveClick(state: MainBookmarkFragmentState)
}
