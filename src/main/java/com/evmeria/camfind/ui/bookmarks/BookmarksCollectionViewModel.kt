/*
 * Exposes one bookmark collection to an item layout; count formats its total, then a space, then
 * the favorites string, so a total of 5 gives 5 followed by that text.
 */
package com.evmeria.camfind.ui.bookmarks

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.BookmarksCollection

class BookmarksCollectionViewModel : BaseViewModel() {
    val bookmarkCollection = MutableLiveData<BookmarksCollection>()

    fun bind(collection: BookmarksCollection) {
        bookmarkCollection.value = collection
    }

    val count: String
        get() = StringBuilder().append(bookmarkCollection.value?.total)
            .append(' ').append(App.applicationContext().getString(R.string.favorites)).toString()
}
