/*
 * Fills four LiveData fields for one comment row from a CamFindPostComment. The date becomes a
 * bullet followed by day, short month and year in the app's current locale. An avatar value
 * without "http" is joined to the API host and passed through NetworkModule.serverUrl; any other
 * value is used as is.
 */
package com.evmeria.camfind.ui.postactivity

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.base.App
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.CamFindPostComment
import org.joda.time.DateTime

class CommentPostViewModel : BaseViewModel() {

    val commentAuthor = MutableLiveData<String>()
    val commentAvatar = MutableLiveData<String>()
    val commentContent = MutableLiveData<String>()
    val commentDate = MutableLiveData<String>()

    /**
     * Every call overwrites all four fields, so a reused row shows only the comment bound last.
     */
    fun bind(comment : CamFindPostComment) {
        commentAuthor.value = comment.author_username
        commentContent.value = comment.content
        commentDate.value = " \u2022 ${DateTime(comment.created_at).toString("dd MMM yyyy", App.applicationContext().resources.configuration.locale)}"

        // Relative avatar paths are served from the API host
        if (!comment.author_avatar.contains("http")) {
            commentAvatar.value = NetworkModule.serverUrl("https://api.app.example${comment.author_avatar}")
        } else {
            commentAvatar.value = comment.author_avatar
        }
    }
}
