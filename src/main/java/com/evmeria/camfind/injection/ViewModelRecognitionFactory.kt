package com.evmeria.camfind.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel
import java.io.File

/**
 * Passes the photo to recognise, as a file or as a url, into the upload ViewModel.
 */
class ViewModelRecognitionFactory(
        private val file: File?,
        private val url: String?) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CameraUploadViewModel::class.java) -> {
                CameraUploadViewModel(file, url) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
