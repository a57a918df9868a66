/*
 * Host-activity contract supplying the image to recognize as a URI, bitmap or file, each possibly
 * null.
 */
package com.evmeria.camfind.ui.main.recognition

import android.graphics.Bitmap
import java.io.File

interface RecognitionImageProvider {

    fun getRecognitionUri(): String?
    fun getRecognitionBitmap(): Bitmap?
    fun getRecognitionFile(): File?
}
