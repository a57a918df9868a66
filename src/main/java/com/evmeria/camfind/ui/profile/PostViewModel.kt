/*
 * Exposes one post's search result, username and image URL as LiveData for a bound item view.
 */
package com.evmeria.camfind.ui.profile

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.CamFindPost

class PostViewModel : BaseViewModel() {
    val postName = MutableLiveData<String>()
    val postAuthor = MutableLiveData<String>()
    val postImageUrl = MutableLiveData<String>()

    /**
     * Sets value directly, so it must be called on the main thread.
     */
    fun bind(post: CamFindPost) {
        postName.value = post.search_result
        postAuthor.value = post.username
        postImageUrl.value = post.image_url
    }
}
