/*
 * Defines each screen state of the bookmarks area as a bundle of resource ids for the action
 * button, the cancel control and the title, plus flags for the navigation and the collections
 * container. A resource id of 0 means nothing is shown: the getters turn it into an empty string
 * or a null drawable without touching the context. Unset parameters fall back to a cancel text and
 * a back-arrow icon, with both flags true. Strings and drawables are looked up through
 * App.applicationContext on every read, not cached.
 */
package com.evmeria.camfind.ui.bookmarks

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App

enum class MainBookmarkFragmentState(@StringRes val actionButtonTextResource: Int = 0, @DrawableRes val actionButtonDrawableResource: Int = 0,
                                     @StringRes val cancelTextResource: Int = R.string.text_cancel, @DrawableRes val cancelDrawableResource: Int = R.drawable.ic_back_arrow,
                                     val navigationVisibility: Boolean = true, @StringRes val titleResource: Int = 0, val collectionsContainerVisibility: Boolean = true){
    /**
     * Clearing only cancelTextResource keeps the default back arrow, so here cancelText is empty
     * while cancelDrawable is the arrow.
     */
    ALL_BOOKMARKS_STATE(actionButtonTextResource = R.string.select, cancelTextResource = 0,
        titleResource = R.string.bookmarks, collectionsContainerVisibility = false),
    CHANGE_COLLECTION_NAME_STATE(actionButtonTextResource = R.string.text_save, cancelDrawableResource = 0,
        titleResource = R.string.edit_collection_text),
    ADD_TO_COLLECTION_STATE(actionButtonTextResource = R.string.text_save, cancelDrawableResource = 0),
    /**
     * No action button id is set, so actionButtonText is empty and actionButtonDrawable is null.
     */
    CHANGE_COLLECTION_COVER(cancelTextResource = 0, titleResource = R.string.text_change_cover),
    CREATE_COLLECTION_STATE(actionButtonTextResource = R.string.text_save, cancelDrawableResource = 0,
        titleResource = R.string.create_collection),
    BOOKMARK_COLLECTION_STATE(actionButtonDrawableResource = R.drawable.ic_three_dots_vertical, cancelTextResource = 0),
    /**
     * Selection states hide navigation; this one also hides the collections container, unlike
     * COLLECTION_BOOKMARK_SELECTION_STATE.
     */
    ALL_BOOKMARK_SELECTION_STATE(actionButtonTextResource = R.string.select_all, cancelDrawableResource = 0,
        navigationVisibility = false, titleResource = R.string.select_items, collectionsContainerVisibility = false),
    COLLECTION_BOOKMARK_SELECTION_STATE(actionButtonTextResource = R.string.select_all, cancelDrawableResource = 0,
        navigationVisibility = false, titleResource = R.string.select_items),
    COLLECTION_SELECT_STATE(actionButtonDrawableResource = R.drawable.ic_plus, cancelTextResource = 0,
        titleResource = R.string.bookmarks, collectionsContainerVisibility = false);

    val titleText: String get() = getStringFromResource(titleResource)

    /**
     * Same value as collectionsContainerVisibility under another name.
     */
    val scoopContainerVisibility: Boolean get() = collectionsContainerVisibility

    val cancelText: String get() = getStringFromResource(cancelTextResource)
    val cancelDrawable: Drawable? get() = getDrawableFromResource(cancelDrawableResource)
    val actionButtonText: String get() = getStringFromResource(actionButtonTextResource)
    val actionButtonDrawable: Drawable? get() = getDrawableFromResource(actionButtonDrawableResource)


    private fun getStringFromResource(@StringRes resource: Int): String = if (resource != 0) App.applicationContext().getString(resource) else ""

    private fun getDrawableFromResource(@DrawableRes resource: Int): Drawable? = if (resource != 0) App.applicationContext().getDrawable(resource) else null
}
