/*
 * Fetches post categories from the CamFind API as soon as the view model is built, then filters
 * and sorts them into a category adapter. The screen fills the public fields, observes isLoading
 * and errorMessage, and attaches onItemClickListener to the category list. post() then sends the
 * chosen category, text, image details, location and link. Both requests run on the io scheduler
 * and report on the main thread, sharing one subscription that onCleared disposes.
 */
package com.evmeria.camfind.ui.sharepost

import android.widget.AdapterView

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.R
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CustomLink
import com.evmeria.camfind.model.CustomLocation
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import kotlin.comparisons.compareBy

class SharePostViewModel : BaseViewModel() {
    @Inject lateinit var camFindApi: CamFindApi

    /**
     * Holds a string resource id; null clears the shown error.
     */
    val errorMessage: MutableLiveData<Int?> = MutableLiveData()
    val resultPublishing: MutableLiveData<Any?> = MutableLiveData()
    var postCategoryId: MutableLiveData<Int?> = MutableLiveData()
    var postContent: String? = null
    var postSearchResult: String? = null
    var imageFile: File? = null
    var imageUrl: String? = null
    var postRemoteImageUrl = ""
    var postImageWidth: Int? = null
    var postImageHeight: Int? = null
    var postCustomLocation = MutableLiveData<CustomLocation>()
    var postCustomLink = MutableLiveData<CustomLink>()

    val isLoading =  MutableLiveData<Boolean>()

    /**
     * Must be assigned before the category response arrives, because the success handler calls
     * addList on it.
     */
    lateinit var categoriesListAdapter: CategoryListAdapter
    /**
     * Must be set before post() runs, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postToken: String
    lateinit var recognitionResult: ImageRecognitionResponse

    private lateinit var subscription: Disposable

    /**
     * This runs during construction, so camFindApi must already be injected when this subclass
     * body executes.
     */
    init {
        loadCategories()
    }

    private fun loadCategories() {
        isLoading.value = true
        // doOnSubscribe clears any earlier error and raises isLoading; doOnTerminate and both
        // subscribe branches lower it again.
        subscription = camFindApi.getListCategories(SharedPreferencesHelper.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onRetrieveCategoryListStart() }
            .doOnTerminate { onRetrieveCategoryListFinish() }
            .subscribe(
                { onRetrieveCategoryListSuccess(it); isLoading.value = false },
                { onRetrieveCategoryListError(); isLoading.value = false }
            )
    }

    /**
     * Passes the API's User or its error to callback on the main thread. An unset location or link
     * sends null for each of its fields.
     */
    fun post(callback: ApiCallBack<User>) {
        isLoading.value = true
        // The image argument is left empty; the post refers to the already uploaded remote image.
        subscription = camFindApi.post(SharedPreferencesHelper.userId, postCategoryId.value, postContent,
            postImageWidth, postImageHeight, postRemoteImageUrl, postSearchResult, null, postToken,
            postCustomLocation.value?.title, postCustomLocation.value?.address, postCustomLocation.value?.lat,
            postCustomLocation.value?.lng, postCustomLink.value?.domain, postCustomLink.value?.link, postCustomLink.value?.title)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribe(
                { callback.onResponse(it); isLoading.value = false },
                { t->callback.onFailure(t); isLoading.value = false }
            )
    }

    private fun onRetrieveCategoryListStart() {
        isLoading.value = true
        errorMessage.value = null
    }

    private fun onRetrieveCategoryListFinish() {
        isLoading.value = false
    }

    private fun onRetrieveCategoryListError() {
        errorMessage.value = R.string.category_error
        isLoading.value = false
    }

    private fun onRetrieveCategoryListSuccess(categoryListResponse: List<PostCategory>) {
        // Keep only real categories, ordered by position
        val categoriesList = ArrayList<PostCategory>()
        categoryListResponse.forEach {
            if (!it.is_pseudo_category) {
                categoriesList.add(it)
            }
        }
        // sortWith is stable, so categories with equal positions keep the response order;
        // positions 3, 1, 2 come out as 1, 2, 3.
        categoriesList.sortWith(compareBy({ it.position }))
        categoriesListAdapter.addList(categoriesList)
    }

    /**
     * notifyDataSetChanged makes the rows rebind with the new selectedItemPosition.
     */
    val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        categoriesListAdapter.selectedItemPosition = position
        postCategoryId.value = categoriesListAdapter.getItem(position).id
        categoriesListAdapter.notifyDataSetChanged()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the request last stored in subscription, which post() overwrites.
        subscription.dispose()
    }
}
