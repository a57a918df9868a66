/*
 * Holds state shared by the bookmarks fragments: the current screen state, a collection title, a
 * loading flag and the result of the delete dialog. Each request method calls the injected
 * CamFindApi on the io scheduler, delivers on the main thread, sets isLoading true on subscribe
 * and false when the stream ends, and invokes its optional callback only on success. Failures go
 * to an empty handler, so no callback runs. The latest request is kept in subscription and
 * disposed in onCleared.
 */
package com.evmeria.camfind.ui.bookmarks

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.R
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.extension.default
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainBookmarksViewModel : BaseViewModel() {

    /**
     * Must be injected before any request method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null

    val fragmentBookmarkState: MutableLiveData<MainBookmarkFragmentState> =
        MutableLiveData<MainBookmarkFragmentState>().default(MainBookmarkFragmentState.ALL_BOOKMARKS_STATE)

    val collectionTitle = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val deleteDialogIsDone = MutableLiveData<Boolean>().default(false)

    fun showDeleteDialog(fragment: Fragment) {
        // Reset first so observers see true only when Delete is pressed in this dialog; Cancel
        // leaves it false.
        deleteDialogIsDone.value = false

        // Uses the fragment's context, so the fragment must be attached when this is called.
        val builder = AlertDialog.Builder(fragment.context)
        builder.setTitle(fragment.getString(R.string.delete_collection))
        builder.setMessage(fragment.getString(R.string.delete_collection_description))
        builder.setPositiveButton(fragment.getString(R.string.text_delete)) { di, _ ->
            deleteDialogIsDone.value = true
            di.dismiss()
        }
        builder.setNegativeButton(fragment.getString(android.R.string.cancel)) { di, _ -> di.dismiss() }
        builder.create().show()
    }

    fun createCollection(collectionName: String, onResult: ((String) -> Unit)?) {
        // doOnSubscribe runs on the calling thread and sets LiveData.value, so each request method
        // must be called from the main thread. doOnTerminate runs after observeOn on both success
        // and error, so the loading flag is cleared either way.
        subscription = camFindApi.createCollection(collectionTitle = collectionName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doOnTerminate { isLoading.value = false }
            .subscribe({
                // Passes back the name that was sent, not anything read from the response.
                onResult?.invoke(collectionName)
            }, {
            })
    }

    fun deleteCollection(collection: BookmarksCollection, onResult: (() -> Unit)?) {
        subscription = camFindApi.deleteCollection(collectionId = collection.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doOnTerminate { isLoading.value = false }
            .subscribe({
                onResult?.invoke()
            }, {
            })
    }

    fun updateCollectionCover(collectionId: Long?, coverPostId: Long?, onPostUpdate: (() -> Unit)?) {
        subscription = camFindApi.updateCollectionCover(id = collectionId, coverPostId = coverPostId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doOnTerminate { isLoading.value = false }
            .subscribe({
                onPostUpdate?.invoke()
            }, {
            })
    }

    fun updateCollectionName(collectionId: Long?, newCollectionTitle: String, onResult: ((String) -> Unit)?) {
        subscription = camFindApi.updateCollectionName(id = collectionId, collectionTitle = newCollectionTitle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doOnTerminate { isLoading.value = false }
            .subscribe({
                onResult?.invoke(newCollectionTitle)
            }, {
            })
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }
}
