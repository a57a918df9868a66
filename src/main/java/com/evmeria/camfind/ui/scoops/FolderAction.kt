/*
 * Declares a save callback that takes the current MainScoopFragmentState.
 */
package com.evmeria.camfind.ui.scoops

interface FolderAction{
    fun onSaveClick(state: MainScoopFragmentState)
}
