/*
 * Holds the scoops screen's current header state, which starts as IMAGE_FOLDER_STATE, its title,
 * and the result of the delete dialog. showDeleteDialog sets deleteDialogIsDone to false, then
 * shows a confirmation alert. Only the delete button sets it to true; cancel just closes the
 * dialog and leaves it false.
 */
package com.evmeria.camfind.ui.scoops

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.R
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.utils.extension.default

class MainScoopViewModel : BaseViewModel() {

    val fragmentScoopState = MutableLiveData<MainScoopFragmentState>().default(MainScoopFragmentState.IMAGE_FOLDER_STATE)

    val scoopTitle = MutableLiveData<String>()

    val deleteDialogIsDone = MutableLiveData<Boolean>()

    fun showDeleteDialog( fragment: Fragment ){
        // Reset before showing the dialog, so a true left from an earlier confirm is not read as a
        // new one.
        deleteDialogIsDone.value = false
        val builder = AlertDialog.Builder(fragment.context)
        builder.setTitle( fragment.getString( R.string.delete_folder) )
        builder.setMessage( fragment.getString( R.string.delete_folder_description) )
        builder.setPositiveButton(fragment.getString(R.string.text_delete)) { dialog, which ->
            deleteDialogIsDone.value = true
            dialog.dismiss()
        }
        builder.setNegativeButton(fragment.getString(android.R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.create().show()
    }

}
