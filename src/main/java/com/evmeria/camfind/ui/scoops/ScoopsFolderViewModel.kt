/*
 * Derives the display values for one folder card from a Scoop whose imagePath names a directory.
 * bind counts the directory's entries and uses the first one listed as the preview. If the
 * directory is empty or cannot be listed, the count falls back to 0 and the preview to the folder
 * path. getImageCount turns 3 into "3 photo" and 0 into "Empty Folder".
 */
package com.evmeria.camfind.ui.scoops

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Scoop

import java.io.File

class ScoopsFolderViewModel : BaseViewModel() {

     val folderName = MutableLiveData<String>()
     val folderPath = MutableLiveData<String>()
     private val imageCount = MutableLiveData<Int>()
     val previewPath = MutableLiveData<String>()

     fun bind(folder: Scoop) {
        val file = File(folder.imagePath)

        folderName.value = folder.scoopName
        folderPath.value = folder.imagePath
        // listFiles returns null when the path is not a directory or cannot be read, which sends
        // that case to the else branch.
        if (file.listFiles()!=null && file.listFiles().isNotEmpty()) {
            imageCount.value = file.listFiles().size
            // listFiles gives no guaranteed order, so the preview is whichever entry the file
            // system lists first.
            previewPath.value = file.listFiles()[0].path
        } else {
            previewPath.value = folder.imagePath
            imageCount.value = 0
        }

    }

    fun getImageCount(): String = if (imageCount.value != 0) "${imageCount.value} photo" else "Empty Folder"

}
