/*
 * Loads paged following and followers lists and search results for a user from CamFindApi, and
 * toggles follow state for entries in those lists. Two FollowersAdapter instances are kept. One is
 * fed page by page through updateList, and the other is replaced on each search through setList.
 * Every request sets isLoading to true, runs on the io scheduler, and clears isLoading in its
 * main-thread result or error handler. A click in either adapter goes through that adapter's own
 * callback, which follows or unfollows the user and then changes that same adapter's item at the
 * clicked position.
 */
package com.evmeria.camfind.ui.users

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindUser
import com.evmeria.camfind.model.FollowersResponse
import com.evmeria.camfind.model.FollowingResponse
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FollowingFollowersViewModel : BaseViewModel() {
    @Inject
    lateinit var camFindApi: CamFindApi

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts at 1 and rises by one after every successful page load, even one whose count is 0.
     * Callers still pass the page number explicitly.
     */
    var pageCount = 1
    /**
     * Every assigned request is added to disposables, so a new request does not drop the earlier
     * ones that are still running.
     */
    private var subscription: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    /**
     * The paged adapter uses this handler. The clicked item's is_following_user flag decides whether
     * to follow or unfollow.
     */
    private val callback = object : ListCallback<CamFindUser> {
        override fun onItemClick(item: CamFindUser, position: Int) {
            if (item.is_following_user) {
                unfollowUser(item.id, position)
            } else {
                followUser(item.id, position)
            }
        }
    }

    /**
     * This works like callback, but the follow change is applied to searchAdapter, so only the
     * search list row updates.
     */
    private val searchCallback = object : ListCallback<CamFindUser> {
        override fun onItemClick(item: CamFindUser, position: Int) {
            if (item.is_following_user) {
                unfollowUser(item.id, position, searchAdapter)
            } else {
                followUser(item.id, position, searchAdapter)
            }
        }
    }

    /**
     * The paged list and the search results use separate adapters, so replacing search results
     * leaves the loaded pages untouched.
     */
    val followersFollowingAdapter = FollowersAdapter(callback)
    val searchAdapter: FollowersAdapter = FollowersAdapter(searchCallback)

    /**
     * The caller's callback receives the response before the adapter is updated, and pageCount
     * rises afterwards.
     */
    fun getFollowing(userId: Long, page: Int, callback: ApiCallBack<FollowersResponse>) {
        isLoading.value = true
        subscription = camFindApi.getFollowing(userId, page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    callback.onResponse(result)

                    // If count is 0, the adapter is left unchanged, but pageCount still goes from
                    // 3 to 4 when it was 3.
                    if (result.count > 0)
                        followersFollowingAdapter.updateList(result.following)
                    pageCount++
                },
                { error ->
                    isLoading.value = false
                    callback.onFailure(error)
                }
            )
    }

    fun getFollowers(userId: Long, page: Int, callback: ApiCallBack<FollowingResponse>) {
        isLoading.value = true
        subscription = camFindApi.getFollowers(userId, page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    callback.onResponse(result)

                    if (result.count > 0)
                        followersFollowingAdapter.updateList(result.followers)
                    pageCount++
                },
                { error ->
                    isLoading.value = false
                    callback.onFailure(error)
                }
            )
    }

    fun searchFollowers(userId: Long, text: String, callback: ApiCallBack<FollowingResponse>) {
        isLoading.value = true
        // The search text is passed where the paged calls pass page, and the result replaces the
        // whole searchAdapter list rather than adding to it.
        subscription = camFindApi.getFollowers(userId, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    searchAdapter.setList(result.followers)
                    callback.onResponse(result)
                },
                { error ->
                    isLoading.value = false
                }
            )
    }

    /**
     * This mirrors searchFollowers for the following list and fills the same searchAdapter.
     */
    fun searchFollowing(userId: Long, text: String, callback: ApiCallBack<FollowersResponse>) {
        isLoading.value = true
        subscription = camFindApi.getFollowing(userId, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    searchAdapter.setList(result.following)
                    callback.onResponse(result)
                },
                { error ->
                    isLoading.value = false
                }
            )
    }

    /**
     * This is the public entry for the paged list, while search clicks use the overload with
     * searchAdapter.
     */
    fun followUser(id: Long, position: Int) {
        followUser(id, position, followersFollowingAdapter)
    }

    /**
     * The item is fetched by position only after the response arrives, so position must still
     * point at the same user by then.
     */
    private fun followUser(id: Long, position: Int, adapter: FollowersAdapter) {
        isLoading.value = true
        subscription = camFindApi.followUserId(profileId = id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    // A response that is not successful leaves the item unchanged, though
                    // isLoading is still cleared.
                    if (result.isSuccessful) {
                        val item = adapter.getItemAt(position)
                        // Private profiles get a follow request instead of a direct follow
                        if (!item.publicly_available)
                            // If publicly_available is false, only is_follow_request_sent becomes
                            // true and is_following_user stays false.
                            item.is_follow_request_sent = true
                        else
                            adapter.getItemAt(position).is_following_user = true

                        // Only this row is redrawn, so its button shows the new flag without
                        // rebinding the list.
                        adapter.notifyItemChanged(position)
                    }
                },
                { error ->
                    isLoading.value = false
                }
            )
    }

    fun unfollowUser(id: Long, position: Int) {
        unfollowUser(id, position, followersFollowingAdapter)
    }

    /**
     * Only is_following_user is cleared here, and is_follow_request_sent is left as it was.
     */
    private fun unfollowUser(id: Long, position: Int, adapter: FollowersAdapter) {
        isLoading.value = true
        subscription = camFindApi.unFollowUserId(profileId = id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { result ->
                    isLoading.value = false
                    if (result.isSuccessful) {
                        adapter.getItemAt(position).is_following_user = false
                        adapter.notifyItemChanged(position)
                    }
                },
                { error ->
                    isLoading.value = false
                }
            )
    }
}
