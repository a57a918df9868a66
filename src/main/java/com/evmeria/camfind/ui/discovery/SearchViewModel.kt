/*
 * Runs one search term against two endpoints, people and posts. Each result goes into its own
 * adapter, along with a placeholder flag that the views observe to show an empty state. The people
 * list also offers follow and unfollow, and a single public post can be fetched for a callback.
 * Every request subscribes on the IO scheduler and observes on the main thread, which is why
 * LiveData is set through .value.
 */
package com.evmeria.camfind.ui.discovery

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindUser
import com.evmeria.camfind.ui.users.FollowersAdapter
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    /**
     * Shared by followUser, unfollowUser and getPublicPostById; each call overwrites it, so
     * onCleared disposes only the most recent of these requests.
     */
    var subscription: Disposable? = null
    private var peopleSubscription: Disposable? = null
    private var postsSubscription: Disposable? = null

    /**
     * One flag for every request: each start sets it true and each finish sets it false, so with
     * several requests in flight it becomes false when the first one ends.
     */
    val isLoading = MutableLiveData<Boolean>()
    lateinit var postsAdapter: DiscoveryFeedAdapter
    var query: String = ""
    val peoplePlaceholderVisibility = MutableLiveData<Boolean>()
    val postsPlaceholderVisibility = MutableLiveData<Boolean>()

    /**
     * Tapping a person toggles by the current state: if is_following_user is true the user is
     * unfollowed, otherwise a follow is sent.
     */
    private val callback = (object : ListCallback<CamFindUser> {
        override fun onItemClick(item: CamFindUser, position: Int) {
            if (item.is_following_user) {
                unfollowUser(item.id, position)
            } else {
                followUser(item.id, position)
            }
        }
    })
    val peopleAdapter = FollowersAdapter(callback)

    /**
     * The stored query is read by both searches, which start at once and update separately.
     */
    fun searchQuery(value: String) {
        query = value
        searchPeople()
        searchPosts()
    }

    /**
     * postsAdapter must already be assigned here. Hiding both placeholders means a cleared screen
     * shows neither results nor an empty state.
     */
    fun clearLists() {
        postsAdapter.clearList()
        peopleAdapter.clearList()
        peoplePlaceholderVisibility.value = false
        postsPlaceholderVisibility.value = false
    }

    private fun searchPeople() {
        // Hidden while loading so the empty state from the previous term does not linger.
        peoplePlaceholderVisibility.value = false
        isLoading.value = true
        // Disposing the earlier request drops a late response for an older term, so it cannot
        // overwrite the newer list.
        peopleSubscription?.dispose()
        peopleSubscription = camFindApi.searchPeople(SharedPreferencesHelper.userId, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { list ->
                    isLoading.value = false
                    peoplePlaceholderVisibility.value = list.isEmpty()
                    peopleAdapter.setList(list)
                },
                { e ->
                    isLoading.value = false
                    // A failed request shows the same empty state as an empty result.
                    peoplePlaceholderVisibility.value = true
                })
    }

    private fun searchPosts() {
        postsPlaceholderVisibility.value = false
        isLoading.value = true
        postsSubscription?.dispose()
        postsSubscription = camFindApi.searchPosts(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { list ->
                    isLoading.value = false
                    postsPlaceholderVisibility.value = list.isEmpty()
                    postsAdapter.updateList(list)
                },
                { e ->
                    isLoading.value = false
                    postsPlaceholderVisibility.value = true
                })
    }


    fun followUser(id: Long, position: Int) {
        isLoading.value = true
        subscription = camFindApi.followUserId(profileId = id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { response ->
                    isLoading.value = false
                    // The response arrives later, and a new search may have replaced the list
                    // meanwhile. The row is changed only if the position is in range and still
                    // holds the same id. For example, if the tapped row 3 held id 42 but now holds
                    // id 7, the list stays as it is.
                    if (response.isSuccessful && position >= 0 && position < peopleAdapter.itemCount &&
                        peopleAdapter.getItemAt(position).id == id
                    ) {
                        // Private profiles get a follow request instead of a direct follow
                        if (!peopleAdapter.getItemAt(position).publicly_available) peopleAdapter.getItemAt(position).is_follow_request_sent =
                            true
                        else peopleAdapter.getItemAt(position).is_following_user = true
                        peopleAdapter.notifyItemChanged(position)
                    }
                },
                { e -> isLoading.value = false })
    }

    fun unfollowUser(id: Long, position: Int) {
        isLoading.value = true
        subscription = camFindApi.unFollowUserId(profileId = id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { response ->
                    isLoading.value = false
                    if (response.isSuccessful && position >= 0 && position < peopleAdapter.itemCount &&
                        peopleAdapter.getItemAt(position).id == id
                    ) {
                        // Only is_following_user is cleared; is_follow_request_sent is left
                        // unchanged.
                        peopleAdapter.getItemAt(position).is_following_user = false
                        peopleAdapter.notifyItemChanged(position)
                    }
                },
                { e -> isLoading.value = false })
    }

    /**
     * Touches neither list. The result or error is handed to back before isLoading is cleared.
     */
    fun getPublicPostById(postId: Long, back: ApiCallBack<CamFindPost>) {
        isLoading.value = true
        subscription = camFindApi.getPublicPostById(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { response ->
                    back.onResponse(response)
                    isLoading.value = false
                },
                { e ->
                    back.onFailure(e)
                    isLoading.value = false
                }
            )
    }


    override fun onCleared() {
        super.onCleared()
        // Each outstanding request is disposed so none delivers into a cleared view model.
        if (subscription != null) subscription!!.dispose()
        if (peopleSubscription != null) peopleSubscription!!.dispose()
        if (postsSubscription != null) postsSubscription!!.dispose()
    }

}
