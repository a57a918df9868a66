/*
 * Row-level view model that exposes the bound bookmark, its position and a selection flag as
 * LiveData for the item layout. It also sends the delete-bookmark request on an IO thread and
 * handles the reply on the main thread. The supplied callback runs only on success, and errors do
 * not call it.
 */
package com.evmeria.camfind.ui.bookmarks

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.Bookmark
import com.evmeria.camfind.utils.extension.default
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BookmarksViewModel : BaseViewModel() {

    @Inject lateinit var camFindApi: CamFindApi

    private var subscription: Disposable? = null

    val bookmark = MutableLiveData<Bookmark>()
    val isSelected = MutableLiveData<Boolean>().default(false)
    val position = MutableLiveData<Int>()

    fun deleteBookmark(postId: Long?, onDelete: (() -> Unit)?) {
        // Each call overwrites the previous subscription reference.
        subscription = camFindApi.deleteBookmark(postId = postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doOnTerminate {  }
            .subscribe({ response -> onDelete?.invoke() }, { error ->  })
    }

    fun bind(bookmark: Bookmark, pos: Int) {
        this.bookmark.value = bookmark
        position.value = pos
    }

    fun setSelected() {
        // If the value is null, it stays null instead of becoming true.
        isSelected.value = isSelected.value?.not()
    }
}
