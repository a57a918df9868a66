/*
 * Loads a paged notification feed from CamFindApi into an adapter and exposes loading and
 * emptiness flags as LiveData. Construction requests the first page. setResult places each
 * successful page in the adapter, with a header row added after the last unread notification.
 * Clicking a notification sends a follow request, and when it succeeds another page load starts.
 * Every request runs on the io scheduler, delivers on the main thread and stores its Disposable in
 * subscription.
 */
package com.evmeria.camfind.ui.discovery

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindNotification
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationsViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    lateinit var notificationListAdapter: NotificationAdapter

    private lateinit var subscription: Disposable

    /**
     * Next page to request. It starts at 1 and rises only after a page succeeds, so after a failed
     * load the next call asks for the same page again.
     */
    var pageCount = 1

    /**
     * Click handler for notification rows. It passes the item's content_id and the operation
     * string unchanged to handleFollow.
     */
    val callback = object : ListCallback<CamFindNotification> {
        override fun onItemClick(item: CamFindNotification, position: Int, operation: String) {
            handleFollow(item.content_id, operation)
        }
    }

    // Show loading progress bar
    val isLoading = MutableLiveData<Boolean>()

    // Show empty list message on UI
    val isNotEmptyList = MutableLiveData<Boolean>()

    /**
     * notificationListAdapter must be assigned before the first page arrives, because setResult
     * reads it on the main thread.
     */
    init {
        getNotificationList()
    }

    fun getNotificationList() {
        isLoading.value = true
        // The first API parameter keeps its default value
        subscription = camFindApi.getNotificationsList(page = pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        {
                            setResult(it)
                            // Incremented after setResult, so the rows are in the adapter before
                            // the counter moves to the next page.
                            ++pageCount
                        },
                        {
                            isLoading.value = false
                        }
                )
    }

    /**
     * Example: a page with ids 5, 6, 7, 8 where 6 and 7 are unread becomes 5, 6, 7, header, 8. A
     * page with no unread items is added as it is.
     */
    private fun setResult(result: List<CamFindNotification>) {
        if (result.isNotEmpty()) {
            isNotEmptyList.value = true
            val list = ArrayList<CamFindNotification>()

            // Add header / title in list after the last unread notification
            val id = result.findLast { it.unread }?.id
            if (id != null) {
                result.forEach {
                    list.add(it)
                    if (id == it.id)
                        list.add(CamFindNotification(1L, "", "", "", "", null, 1L, "header", null, false, "", 0L, ""))
                }

                notificationListAdapter.addList(list)
            }
            else
            notificationListAdapter.addList(ArrayList(result))
        }

        // Taken from the adapter's total rather than this page. An empty later page leaves it true
        // when earlier rows exist, and an empty first page sets it false.
        isNotEmptyList.value = notificationListAdapter.itemCount != 0
        isLoading.value = false
    }

    /**
     * On success the feed loads again through getNotificationList. On error only the loading flag
     * is cleared.
     */
    private fun handleFollow(profileId: Long, operation: String) {
        isLoading.value = true
        // The first API parameter keeps its default value
        subscription = camFindApi.handleFollowRequest(profileId = profileId, operation = operation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        {
                            isLoading.value = false
                            // Uses the current pageCount, which is the page after the last one
                            // loaded. It shows the loading again until that page arrives.
                            getNotificationList()
                        },
                        {
                            isLoading.value = false
                        }
                )
    }

    /**
     * The post or the error goes straight to back, and loading is cleared after that callback
     * returns.
     */
    fun getPublicPostById(postId: Long, back: ApiCallBack<CamFindPost>) {
        isLoading.value = true
        subscription = camFindApi.getPublicPostById(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        {
                            back.onResponse(it)
                            isLoading.value = false
                        },
                        {
                            back.onFailure(it)
                            isLoading.value = false
                        })
    }

    /**
     * Works the same way as getPublicPostById, but for a reminder.
     */
    fun getReminder(id: Long, back: ApiCallBack<CamFindReminder>) {
        isLoading.value = true
        subscription = camFindApi.getReminder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        {
                            back.onResponse(it)
                            isLoading.value = false
                        },
                        {
                            back.onFailure(it)
                            isLoading.value = false
                        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the request last stored in subscription, so its callbacks no longer update the
        // LiveData after the model is cleared.
        subscription.dispose()
    }

}
