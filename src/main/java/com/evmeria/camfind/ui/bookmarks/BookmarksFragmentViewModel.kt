/*
 * Holds the state behind a bookmarks screen. It loads bookmark pages and collections through the
 * injected API, feeds the pages into a list adapter, and tracks row selection and UI modes.
 * setAdapter must run before any method that touches the adapter, because that field is lateinit.
 * Each request runs on the IO scheduler and handles its result on the main thread, where it
 * updates the adapter, the selection flags held in the adapter, and the page counter shared by
 * both bookmark loaders.
 */
package com.evmeria.camfind.ui.bookmarks

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.Bookmark
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.extension.default

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BookmarksFragmentViewModel: BaseViewModel() {
    @Inject
    lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null
    private lateinit var bookmarksAdapter: BookmarksListAdapter
    val selectionMode = MutableLiveData<Boolean>().default(false)
    val addToCollectionMode = MutableLiveData<Boolean>().default(false)
    /**
     * Set only after a successful bookmark load, and true only when the adapter holds no rows.
     */
    val emptyVisible = MutableLiveData<Boolean>()

    var bookmarkCollectionList: ArrayList<BookmarksCollection> = arrayListOf()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The next page to request. Both getBookmarkList overloads share it, and it advances only
     * after a non-empty page, so a failed request retries the same page.
     */
    var pageCount = 1
    /**
     * Set when a page comes back empty. Nothing here resets it or pageCount.
     */
    var isListEnded = false

    val imageFolderAdapter get() = bookmarksAdapter

    fun setAdapter(adapter: BookmarksListAdapter, onDelete: (() -> Unit)?, onClick: ((bookmark: Bookmark) -> Unit)?) {
        this.bookmarksAdapter = adapter
        // Drops the deleted row's selection entry before the caller's callback runs. Later rows
        // move up one place, so their flags move down one index with them.
        bookmarksAdapter.onDelete = { position ->
            bookmarksAdapter.selectedArray.value?.let { array ->
                for (i in position until array.size() - 1) {
                    // Example: flags [F,T,F,T] with position 1 deleted become [F,F,T,T] after the
                    // loop, and removing the last index leaves [F,F,T].
                    array.put(i, array.get(i + 1))
                }
                array.removeAt(array.size() - 1)
            }
            onDelete?.invoke()
        }
        bookmarksAdapter.onItemClick = { bookmark ->
            onClick?.invoke(bookmark)
        }
    }

    private fun initSelectedArray() {
        // Gives each row added since the last call an unselected flag and keeps the existing
        // flags. With 20 flags and 35 rows, indices 20 to 34 are set false. The !! throws if the
        // selection holder has no value.
        val currentSize = bookmarksAdapter.selectedArray.value!!.size()
        val listSize = bookmarksAdapter.bookmarksList.size
        for (index in currentSize until listSize) {
            bookmarksAdapter.selectedArray.value?.put(index, false)
        }
    }

    val selectedArray get() = bookmarksAdapter.selectedArray

    fun updateSelectionMode(newMode: Boolean){
        selectionMode.value = newMode
        // Leaving selection mode clears every flag, while entering it keeps them.
        if (!newMode) setSelectedArray(false)
    }

    fun setSelectedArray(state: Boolean){
        val size = bookmarksAdapter.selectedArray.value!!.size()
        for (i in 0 until size) {
            bookmarksAdapter.selectedArray.value?.put(i, state)
        }
        // Writing the same object back notifies observers of the in-place edits above.
        bookmarksAdapter.selectedArray.value = bookmarksAdapter.selectedArray.value
    }

    fun getBookmarkList(scope: String = "") {
        isLoading.value = true
        subscription = camFindApi.getAllBookmarks(page = pageCount, scope = scope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnTerminate {  }
                .subscribe({ list ->
                    if(list.isNotEmpty()) {
                        bookmarksAdapter.updateList(list)
                        initSelectedArray()
                        pageCount++
                    } else {
                        isListEnded = true
                    }
                    isLoading.value = false
                    emptyVisible.value = bookmarksAdapter.bookmarksList.isEmpty()
                }, {
                    // On error only isLoading is cleared, so pageCount, isListEnded and
                    // emptyVisible stay as they were.
                    isLoading.value = false
                })
    }

    /**
     * Follows the same paging flow as the scope overload, but reads bookmarks from a collection
     * response.
     */
    fun getBookmarkList(collectionId: Long) {
        isLoading.value = true
        subscription = camFindApi.getBookmarksInCollection(collectionId = collectionId, page = pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnTerminate {  }
                .subscribe({ collection ->
                    if(collection.bookmarks.isNotEmpty()) {
                        bookmarksAdapter.updateList(collection.bookmarks)
                        initSelectedArray()
                        pageCount++
                    } else {
                        isListEnded = true
                    }
                    isLoading.value = false
                    emptyVisible.value = bookmarksAdapter.bookmarksList.isEmpty()
                }, {
                    isLoading.value = false
                })
    }

    fun getCollectionList() {
        // Errors are ignored, so bookmarkCollectionList keeps its previous contents.
        subscription = camFindApi.getAllBookmarksCollections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnTerminate {  }
                .subscribe({ list ->
                    bookmarkCollectionList = ArrayList(list)
                }, {
                })
    }

    /**
     * onUpdateResult runs on the main thread, and only when the response reports success. Failures
     * are dropped silently.
     */
    fun updateCollection(collectionId: Long?, bookmarks: List<Long>, onUpdateResult: () -> Unit) {
        subscription = camFindApi.updateCollection(id = collectionId, bookmarkIdList = bookmarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnTerminate {  }
                .subscribe({ response ->
                    if (response.isSuccessful) onUpdateResult()
                }, {
                })
    }

    fun updateAddToCollectionMode(newMode: Boolean) {
        // This sets selectionMode directly rather than through updateSelectionMode, so switching
        // off here does not clear the selection flags.
        selectionMode.value = newMode
        addToCollectionMode.value = newMode
    }
}
