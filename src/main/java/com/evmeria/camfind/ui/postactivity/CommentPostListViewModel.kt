/*
 * Loads, caches and posts a post's comments with RxJava, doing network and DAO work on the io
 * scheduler and delivering results on the main thread. Server results replace the adapter's list
 * and are then written through the DAO, which also serves offline loads and the comment count.
 * commentPostListAdapter must be assigned before results arrive, and post as well for
 * updateComment, because the success paths use them. isLoading is set true when a request starts
 * and false when it finishes or fails.
 */
package com.evmeria.camfind.ui.postactivity

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.model.database.CamFindPostCommentDao
import com.evmeria.camfind.utils.ApiCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CommentPostListViewModel(private val postCommentDao: CamFindPostCommentDao) : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi
    lateinit var commentPostListAdapter: CommentPostListAdapter

    lateinit var post: CamFindPost
    var receiverId: Long? = null
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Every call reassigns this, so it holds only the latest subscription; each subscription is
     * also added to disposables.
     */
    private lateinit var subscription: Disposable
    var dbCommentCount: MutableLiveData<Int> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    fun getPostCommentsCount(postId: Long) {
        isLoading.value = true
        // The DAO query runs off the main thread, and a failed query reports a count of 0 instead
        // of an error.
        subscription = Observable.fromCallable { postCommentDao.getCommentCountByPostId(postId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                dbCommentCount.value = count
                isLoading.value = false
            }, { e ->
                dbCommentCount.value = 0
                isLoading.value = false
            })
        disposables.add(subscription)
    }

    fun loadPostComments(postId: Long) {
        isLoading.value = true
        subscription = camFindApi.getPostComments(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe({
                // The adapter is updated before the comments are cached, so the screen doesn't
                // wait on the database write.
                onRetrievePostCommentListSuccess(it)
                insertAllIntoDb(it)
                isLoading.value = false
            }, {
                isLoading.value = false
            })
        disposables.add(subscription)
    }

    fun loadPostCommentsFromDatabase(postId: Long) {
        isLoading.value = true
        // Reads the cached comments for the post, for use without a network response.
        subscription = Observable.fromCallable { postCommentDao.getCommentByPostId(postId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ posts ->
                onRetrievePostCommentListSuccess(posts)
                isLoading.value = false
            }, { e ->
                isLoading.value = false
            })
        disposables.add(subscription)
    }


    private fun insertAllIntoDb(value: List<CamFindPostComment>) {
        // Spreads the list into the DAO's vararg insert; both success and failure are ignored.
        subscription = Observable.fromCallable { postCommentDao.insertAll(*value.toTypedArray()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
        disposables.add(subscription)
    }

    private fun insertIntoDb(value: CamFindPostComment) {
        subscription = Observable.fromCallable { postCommentDao.insert(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
        disposables.add(subscription)
    }

    fun postComment(postId: Long, content: String, receiverId: Long? = null, callback: ApiCallBack<CamFindPostComment>){
        isLoading.value = true
        // Newlines become spaces, so "a\nb" is sent as "a b"; the receiverId parameter, not the
        // field, is what gets sent.
        subscription = camFindApi.postComment(content.replace("\n", " "), postId, receiverId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe({
                isLoading.value = false
                callback.onResponse(it)
                // The returned comment is appended rather than reloading the list, and is then
                // cached.
                commentPostListAdapter.addItem(it)
                insertIntoDb(it)
            }, {
                isLoading.value = false
                callback.onFailure(it)
            })
        disposables.add(subscription)
    }

    fun updateComment(commentId: Long, content: String, approvedAnswer: Boolean, receiverId: Long? = null){
        isLoading.value = true
        subscription = camFindApi.updateComment(commentId, content.replace("\n", " "), receiverId, approvedAnswer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate {  }
            .subscribe({
                isLoading.value = false
                // Only a successful response closes the question and reloads; otherwise just the
                // loading flag is cleared.
                if (it.isSuccessful){
                    commentPostListAdapter.isOpenQuestion = false
                    loadPostComments(post.id)
                }
            },{
                // On error the comments are reloaded anyway, so the list matches the server.
                loadPostComments(post.id)
                isLoading.value = false
            })
        disposables.add(subscription)
    }

    private fun onRetrievePostCommentListSuccess(result: List<CamFindPostComment>) {
        commentPostListAdapter.updateList(result)
    }
}
