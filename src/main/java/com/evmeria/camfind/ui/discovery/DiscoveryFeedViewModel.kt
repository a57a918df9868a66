/*
 * Loads the category catalogue and the user's interests to build the category picker list, and
 * saves interest choices. Construction starts two separate fetches of the same category list. One
 * chains into the interests request and builds interestsList; the other fills
 * allPostCategoriesList and the adapter. Results arrive on the main thread and are published
 * through LiveData, except the unread notification count, which goes to a callback.
 */
package com.evmeria.camfind.ui.discovery

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.UnreadNotificationsResult
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.extension.default
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DiscoveryFeedViewModel : BaseViewModel() {

    @Inject
    lateinit var camFindApi: CamFindApi

    lateinit var categoriesListAdapter: InterestsListAdapter
    private lateinit var myFeedCategory: PostCategory

    val interestsList = MutableLiveData<List<PostCategory>>()

    /**
     * 39 is the same id that getAllInterests looks up as myFeedCategory.
     */
    val correctCategory =
        MutableLiveData<Int>().default(39)

    val userInterestsList = MutableLiveData<List<PostCategory>>()

    val allPostCategoriesList = MutableLiveData<List<PostCategory>>()

    val allCategoriesList = MutableLiveData<List<PostCategory>>()

    val putInterestResultCode = MutableLiveData<Int>()

    /**
     * Every request overwrites this field, so it only refers to the latest one; each Disposable is
     * also added to disposables.
     */
    private lateinit var subscription: Disposable

    val isUserInterestEmpty = MutableLiveData<Boolean>()


    fun getAllInterests() {
        subscription = camFindApi.getListCategories(SharedPreferencesHelper.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { categoryList ->
                    allCategoriesList.value = categoryList
                    // single throws unless exactly one category has id 39; in that case
                    // getUserInterest is never called and myFeedCategory stays unset.
                    myFeedCategory = categoryList.single { it.id == 39 }
                    getUserInterest()
                },
                { }
            )
        disposables.add(subscription)
    }


    /**
     * getAllInterests must have succeeded first, because createInterestsList reads the lateinit
     * myFeedCategory and throws if it is unset; putInterest also calls this method.
     */
    fun getUserInterest() {
        subscription = camFindApi.getListUserInterests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { categoryList ->
                    isUserInterestEmpty.value = categoryList.isEmpty()
                    createInterestsList(categoryList)
                },
                { }
            )
        disposables.add(subscription)
    }

    private fun createInterestsList(categoryList: List<PostCategory>) {
        userInterestsList.value = categoryList
        val list = ArrayList<PostCategory>().apply {
            add(myFeedCategory)
            addAll(categoryList)
            // The picker list is myFeedCategory first, then the user's interests in server order,
            // then this constructed entry last; three interests give five items.
            add(PostCategory("", -1, true, 10000, "", ""))
        }
        interestsList.value = list

    }

    private fun loadAllCategories() {
        subscription = camFindApi.getListCategories(SharedPreferencesHelper.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { categoryList ->
                    onRetrieveAllCategoryListSuccess(categoryList)
                },
                { }
            )
        disposables.add(subscription)
    }

    private fun onRetrieveAllCategoryListSuccess(categoryList: List<PostCategory>) {
        val filteredList = ArrayList<PostCategory>()
        for (category in categoryList) {
            if (!category.is_pseudo_category) {
                filteredList.add(category)
            }
        }

        // Sorts ascending by position, e.g. positions 3, 1, 2 become 1, 2, 3; sortWith is stable,
        // so equal positions keep server order.
        filteredList.sortWith(compareBy { it.position })

        allPostCategoriesList.value = filteredList
        // The adapter gets a copy of the unfiltered list, pseudo categories included, unlike
        // allPostCategoriesList. categoriesListAdapter must be assigned before this response
        // arrives, since init starts the request.
        categoriesListAdapter.addList(ArrayList(categoryList))
    }

    fun putInterest(selectedList: List<Int>) {
        subscription = camFindApi.putListUserInterests(selectedList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { response ->
                    getUserInterest()
                    // The refresh started above is asynchronous, so the code is published before
                    // the new interests list arrives.
                    putInterestResultCode.value = response.code()
                },
                { }
            )
        disposables.add(subscription)
    }

    fun getUnreadNotificationsCount(callback: ApiCallBack<UnreadNotificationsResult>) {
        subscription =
            camFindApi.getUnreadNotificationsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                    { result ->
                        callback.onResponse(result)
                    },
                    { error ->
                        callback.onFailure(error)
                    }
                )
        disposables.add(subscription)
    }

    /**
     * Runs at construction, so both requests start as soon as the model exists; their responses
     * may arrive in either order.
     */
    init {
        getAllInterests()
        loadAllCategories()
    }

}
