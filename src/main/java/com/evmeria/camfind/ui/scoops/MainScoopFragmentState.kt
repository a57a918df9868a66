/*
 * Lists each header mode of the scoops screen as an enum entry: its title, its action and cancel
 * buttons, whether navigation is visible, and whether the scoops container is visible. A resource
 * id of 0 means "nothing". The getters turn 0 into an empty string or a null drawable, and resolve
 * any other id through the application context each time they are called.
 */
package com.evmeria.camfind.ui.scoops

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App

/**
 * By default, cancel shows both text and a back arrow, and navigation and the container are
 * visible; each entry overrides only what differs.
 */
enum class MainScoopFragmentState(val actionButtonTextResource: Int = 0,
                                  val actionButtonDrawableResource: Int = 0,
                                  val cancelTextResource: Int = R.string.text_cancel,
                                  val cancelDrawableResource: Int = R.drawable.ic_back_arrow,
                                  val navigationVisibility: Boolean = true,
                                  val titleResource: Int = 0,
                                  val scoopsContainerVisibility: Boolean = true){
    /**
     * For example, here cancel has no text but keeps the default back arrow, the action button
     * says Select, and the container is hidden.
     */
    ALL_IMAGE_STATE(titleResource = R.string.scoops, actionButtonTextResource = R.string.select, cancelTextResource = 0, scoopsContainerVisibility = false),
    CHANGE_FOLDER_NAME_STATE( titleResource = R.string.edit_folder_text, actionButtonTextResource = R.string.text_save, cancelDrawableResource = 0),
    CREATE_FOLDER_STATE(titleResource = R.string.create_folder, actionButtonTextResource = R.string.text_save, cancelDrawableResource = 0),
    /**
     * No title, so titleText is an empty string; the action button is an icon only, and cancel is
     * the back arrow without text.
     */
    IMAGE_FOLDER_STATE(cancelTextResource = 0, actionButtonDrawableResource = R.drawable.ic_three_dots_vertical),
    ALL_IMAGE_SELECTION_STATE(titleResource = R.string.select_items, actionButtonTextResource = R.string.select_all, cancelDrawableResource = 0, navigationVisibility = false, scoopsContainerVisibility = false),
    FOLDER_IMAGE_SELECTION_STATE(titleResource = R.string.select_items, actionButtonTextResource = R.string.select_all, cancelDrawableResource = 0, navigationVisibility = false),
    FOLDER_SELECT_STATE(titleResource = R.string.scoops, actionButtonDrawableResource = R.drawable.ic_plus, cancelTextResource = 0, scoopsContainerVisibility = false);

    fun getScoopContainerVisibility() = scoopsContainerVisibility

    val titleText get() = getStringFromResource(titleResource)

    fun getCancelText() = getStringFromResource(cancelTextResource)

    fun getCancelDrawable() = getDrawableFromResource(cancelDrawableResource)

    fun getActionButtonText() = getStringFromResource(actionButtonTextResource)

    fun getActionButtonDrawable() = getDrawableFromResource(actionButtonDrawableResource)

    /**
     * The 0 check comes first because getString with id 0 would throw Resources.NotFoundException.
     */
    private fun getStringFromResource(resource: Int) = if(resource == 0) "" else App.applicationContext().getString(resource)

    /**
     * Drawable counterpart: 0 gives null, so the view shows no icon.
     */
    private fun getDrawableFromResource(resource: Int) = if(resource == 0) null else App.applicationContext().getDrawable( resource )


}
