/*
 * Loads the user's interests and the full category list, and sends the interests the user chose.
 * Construction starts getUserInterest; when it succeeds, the result is stored and loadCategories
 * is chained. loadCategories shows loading, clears errors and publishes the non-pseudo categories
 * sorted by position. A failure of either request sets errorMessage to the category error string,
 * and errorClickListener retries only the category load. putInterest reports the HTTP status code
 * of the put.
 */
package com.evmeria.camfind.ui.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.R
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.database.CamFindPostCategoryDao
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InterestsViewModel(private val categoryDao: CamFindPostCategoryDao): BaseViewModel() {
    @Inject lateinit var camFindApi: CamFindApi

    /**
     * Every request overwrites this field, so onCleared disposes only the most recent one.
     */
    private lateinit var subscription: Disposable
    val loadingVisibility = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<Int?>()
    val errorClickListener = View.OnClickListener { loadCategories() }

    val postCategoriesList = MutableLiveData<List<PostCategory>>()
    val userCategoriesList = MutableLiveData<List<PostCategory>>()
    val putInterestResultCode = MutableLiveData<Int>()

    /**
     * Runs during construction, so camFindApi must already be set by then or the lateinit access
     * throws.
     */
    init {
        getUserInterest()
    }

    private fun getUserInterest() {
        subscription = camFindApi.getListUserInterests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate{ }
                .subscribe({ result ->
                    userCategoriesList.value = result
                    // The category list is requested only after the user's interests have arrived.
                    loadCategories()
                },{
                    onRetrieveCategoryListError()
                })
    }

    private fun loadCategories() {
        subscription = camFindApi.getListCategories(SharedPreferencesHelper.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRetrieveCategoryListStart() }
                .doOnTerminate { onRetrieveCategoryListFinish() }
                .subscribe(
                        { result -> onRetrieveCategoryListSuccess(result) },
                        { onRetrieveCategoryListError() }
                )
    }

    private fun onRetrieveCategoryListStart() {
        loadingVisibility.value = View.VISIBLE
        // Setting null makes the activity's observer call hideError.
        errorMessage.value = null
    }

    private fun onRetrieveCategoryListFinish() {
        loadingVisibility.value = View.GONE
    }

    private fun onRetrieveCategoryListSuccess(categoryList: List<PostCategory>) {
        // For example, [A at position 3, B pseudo at position 1, C at position 2] yields [C, A].
        val filteredList = categoryList.filter { !it.is_pseudo_category }
        val sortedList = filteredList.sortedWith(compareBy(PostCategory::position))
        postCategoriesList.value = sortedList
    }

    private fun onRetrieveCategoryListError() {
        errorMessage.value = R.string.category_error
    }

    override fun onCleared() {
        super.onCleared()
        // The init block always assigns subscription, so this read cannot hit an uninitialized
        // lateinit.
        subscription.dispose()
    }

    fun putInterest(selectedList: MutableList<Int>) {
        // The selected category ids are sent as is; a failure leaves putInterestResultCode
        // unchanged.
        subscription = camFindApi.putListUserInterests(selectedList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe({ result ->
                    putInterestResultCode.value = result.code()
                }, { })
    }
}
