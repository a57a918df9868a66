/*
 * Holds the state behind the bookmark-collection screens: two adapters fed from one list, LiveData
 * flags for the UI, and the calls that load, create and fill collections through camFindApi. Each
 * request runs on the io scheduler and delivers on the main thread, and its Disposable is kept in
 * subscription and added to the inherited disposables. getCollectionList pushes the loaded list
 * into both adapters at once. createNewCollection chains into updateCollection, so a new
 * collection receives its bookmarks only after the server returns its id.
 */
package com.evmeria.camfind.ui.bookmarks

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.extension.default
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BookmarksCollectionFragmentViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    /**
     * Overwritten by each request, so it refers only to the latest one; earlier requests stay
     * tracked in disposables.
     */
    private var subscription: Disposable? = null

    val bookmarkCollectionAdapter = BookmarksCollectionListAdapter()
    val selectFolderAdapter = SelectCollectionAdapter()
    val selectedCollection = MutableLiveData<BookmarksCollection>()
    val previewImagePath = MutableLiveData<String>()
    val emptyVisible = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val showCreateFolderLayout = MutableLiveData<Boolean>()
    /**
     * Starts true, so views bound to it are clickable before anything changes it.
     */
    val isClickable = MutableLiveData<Boolean>().default(true)
    val requestFailed = MutableLiveData<Boolean>()

    fun setPreviewImagePath(path: String) {
        previewImagePath.value = path
    }

    fun getCollectionList() {
        // Shows the empty state from the list already held by the adapter until the response
        // arrives, so the first load, with an empty adapter, gives true.
        emptyVisible.value = bookmarkCollectionAdapter.getList().isEmpty()
        subscription = camFindApi.getAllBookmarksCollections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .doOnTerminate {
                }
                .subscribe({ result ->
                    setCollectionList(result)
                    // Recomputed from the response, so a list of three collections sets it to
                    // false.
                    emptyVisible.value = result.isEmpty()
                }, { error ->
                }).also { disposables.add(it) }
    }

    fun setCollectionList(it: List<BookmarksCollection>) {
        // Both adapters get the same list, which keeps the grid and the folder picker in step.
        bookmarkCollectionAdapter.updateList(it)
        selectFolderAdapter.updateList(it)
    }

    fun onCollectionClick(collection: BookmarksCollection) {
        selectedCollection.value = collection
    }

    /**
     * Two steps: create the collection, then assign the bookmarks to the returned id. function
     * runs only if both succeed; a failed step sets requestFailed.
     */
    fun createNewCollection(collectionName: String, bookmarks: List<Long>, function: () -> (Unit)) {
        subscription = camFindApi.createCollection(collectionTitle = collectionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Set on subscription and cleared on terminate, so the flag covers both
                    // success and error.
                    isLoading.value = true
                }
                .doOnTerminate {
                    isLoading.value = false
                }
                .subscribe({ result ->
                    updateCollection(result.id, bookmarks, function)
                }, { error ->
                    requestFailed.value = true
                }).also { disposables.add(it) }
    }

    /**
     * onUpdateResult runs only on success; a refused or failed request sets requestFailed.
     */
    fun updateCollection(collectionId: Long, bookmarks: List<Long>, onUpdateResult: () -> (Unit)) {
        subscription = camFindApi.updateCollection(bookmarkIdList = bookmarks, id = collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading.value = true
                }
                .doOnTerminate {
                    isLoading.value = false
                }
                .subscribe({ result ->
                    if (result.isSuccessful) onUpdateResult() else requestFailed.value = true
                }, { error -> requestFailed.value = true }).also { disposables.add(it) }
    }

}
