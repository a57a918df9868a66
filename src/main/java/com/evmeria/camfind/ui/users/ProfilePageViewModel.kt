/*
 * Loads one user's profile by userId and exposes it to the UI through LiveData: init fetches the
 * user, then the followers, and then, if the profile is public or the current user follows it, the
 * first page of posts. Every request is assigned to subscription, whose setter registers it in
 * disposables. Follow state is computed in callback. Bookmark taps come back from the adapter
 * through listCallback and toggle the flag on the matching post.
 */
package com.evmeria.camfind.ui.users

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindUser
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityListAdapter
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * getUser runs from init and reads camFindApi, so that field must already be set when this class's
 * init block executes.
 */
class ProfilePageViewModel(val userId: Long) : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi
    /**
     * The next page number for getUserPosts. It starts at 0 and is incremented only after a
     * successful page, so a failed page is requested again with the same number.
     */
    var pageCount = 0L
    /**
     * The field keeps only the latest Disposable, but each one assigned is also added to
     * disposables.
     */
    private var subscription: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }
    /**
     * A tap on a post adds a bookmark when is_post_bookmarked is false and removes it otherwise.
     */
    private val listCallback = object : ListCallback<CamFindPost> {
        override fun onItemClick(item: CamFindPost, position: Int) {
            if (!item.is_post_bookmarked)
                postBookmark(item, position)
            else
                deleteBookmark(item, position)
        }
    }
    val user = MutableLiveData<CamFindUser>()
    val postsListAdapter = RelatedPostsActivityListAdapter(listCallback)
    val isLoading = MutableLiveData<Boolean>()
    val followingStatus = MutableLiveData<FollowingStatus>()
    val postsVisibility = MutableLiveData<PostsVisibility>()

    init {
        getUser()
    }

    /**
     * Precedence: viewing your own profile gives NOT_AVALIBLE whatever the response is. Next, a
     * non-public profile with a follow request already sent gives PENDING. Otherwise the response
     * chooses the status. For example, a private profile with a request sent and a response of
     * false yields PENDING.
     */
    val callback = object : ApiCallBack<Boolean>() {
        override fun onResponse(response: Boolean) {
            if (user.value != null && SharedPreferencesHelper.userId == user.value!!.id) {
                followingStatus.value = FollowingStatus.NOT_AVALIBLE
            } else {
                if (!user.value?.publicly_available!! && user.value?.is_follow_request_sent!!) {
                    followingStatus.value = FollowingStatus.PENDING
                } else if (response) {
                    followingStatus.value = FollowingStatus.FOLLOWED
                } else {
                    followingStatus.value = FollowingStatus.NOT_FOLLOWED
                }
            }
        }
    }

    fun getUserPosts(page: Long) {
        isLoading.value = true
        subscription = camFindApi.getUserPostsById(userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    setListToAdapter(it)
                    // This runs even when the page is empty, so pageCount still advances.
                    pageCount += 1
                    isLoading.value = false
                }, {
                    isLoading.value = false
                    // A failed page sets NO_POSTS only when the adapter holds no posts.
                    if (postsListAdapter.itemCount == 0)
                        postsVisibility.value = PostsVisibility.NO_POSTS
                }
            )
    }

    private fun getUser() {
        isLoading.value = true
        subscription = camFindApi.getUserById(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    user.value = it
                    // The initial follow status comes from is_following_user on the fetched user,
                    // before the followers list is loaded.
                    callback.onResponse(it.is_following_user)
                    isLoading.value = false
                    // This is chained after user.value is set because getFollowers reads
                    // publicly_available from it.
                    getFollowers()
                }, {
                    isLoading.value = false
                }
            )
    }

    private fun getFollowers() {
        isLoading.value = true
        subscription = camFindApi.getFollowers(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    isLoading.value = false
                    // Posts of a non-public profile are loaded only if the current user follows it
                    if (!user.value?.publicly_available!!) {
                        if (user.value?.publicly_available!!) {
                            postsVisibility.value = PostsVisibility.PRIVATE_PROFILE
                        } else {
                            // This holds the first follower whose id matches the current user, or
                            // null if none matches. The loop stops at the first match.
                            var bool: CamFindUser? = null
                            for (i in it.followers) {
                                if (i.id == SharedPreferencesHelper.userId) {
                                    bool = i
                                    break
                                }
                            }
                            if (bool != null) {
                                // On the first load pageCount is 0, so this requests page 0.
                                getUserPosts(pageCount)
                            } else {
                                postsVisibility.value = PostsVisibility.PRIVATE_PROFILE
                            }
                        }
                    } else {
                        getUserPosts(pageCount)
                    }
                }, {
                    isLoading.value = false
                }
            )
    }

    /**
     * On success the caller's callback receives true. On failure only isLoading is cleared and the
     * callback is not invoked.
     */
    fun followUser(back: ApiCallBack<Boolean>) {
        isLoading.value = true
        subscription = camFindApi.followUserId(profileId = userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    back.onResponse(true)
                    isLoading.value = false
                }, {
                    isLoading.value = false
                }
            )
    }

    /**
     * On success the caller's callback receives false. A failure leaves it uncalled.
     */
    fun unFollowUser(back: ApiCallBack<Boolean>) {
        isLoading.value = true
        subscription = camFindApi.unFollowUserId(profileId = userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                {
                    back.onResponse(false)
                    isLoading.value = false
                }, {
                    isLoading.value = false
                }
            )
    }

    fun postBookmark(item: CamFindPost, position: Int) {
        subscription = camFindApi.postBookmark(id = item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { isLoading.value = false }
            .subscribe(
                {
                    // The post is looked up by position in the adapter rather than taken from the
                    // item argument. A failed request leaves the flag unchanged.
                    postsListAdapter.getItemAt(position).is_post_bookmarked = true
                    postsListAdapter.notifyItemChanged(position)
                }, {}
            )
    }

    fun deleteBookmark(item: CamFindPost, position: Int) {
        subscription = camFindApi.deleteBookmark(postId = item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { isLoading.value = false }
            .subscribe(
                {
                    // This mirrors postBookmark and clears the flag at the same position.
                    postsListAdapter.getItemAt(position).is_post_bookmarked = false
                    postsListAdapter.notifyItemChanged(position)
                }, {}
            )
    }

    /**
     * Empty results skip updateList, and visibility is based on the adapter's total count. For
     * example, a first page of 5 posts sets VISIBLE, and an empty second page leaves the count at
     * 5, so the status stays VISIBLE.
     */
    private fun setListToAdapter(result: List<CamFindPost>) {
        if (result.isNotEmpty()) {
            postsListAdapter.updateList(result)
        }
        if (postsListAdapter.itemCount != 0) {
            postsVisibility.value = PostsVisibility.VISIBLE
        } else {
            postsVisibility.value = PostsVisibility.NO_POSTS
        }
        isLoading.value = false
    }

}
