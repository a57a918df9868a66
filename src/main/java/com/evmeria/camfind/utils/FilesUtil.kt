/*
 * File helpers built on the app's external files area. Photos go to a shared photos folder or to a
 * per-user folder named after SharedPreferencesHelper.userId, which holds private and scoops
 * subfolders. Bitmaps are written as JPEG at quality 100, views are rendered into bitmaps, and
 * Glide loads images into bitmaps through a callback. Gallery saves go to the DCIM root with
 * timestamp names.
 */
package com.evmeria.camfind.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evmeria.camfind.base.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Deletes only the direct children of the photos folder. File.delete fails silently on a subfolder
 * that still has contents.
 */
fun deleteEnvironmentImages() {
    val dir = App.applicationContext().getExternalFilesDir("photos")
    if (dir != null && dir.isDirectory) {
        val children = dir.list()
        for (i in children.indices) {
            File(dir, children[i]).delete()
        }
    }
}

/**
 * Names come from the current millisecond, so two calls within the same millisecond produce the
 * same file.
 */
fun createNewPhotoFile(): File {
    return File(App.applicationContext().getExternalFilesDir("photos"),
            "${System.currentTimeMillis()}.jpg")
}

fun createNewScoopsPhotoFile(): File {
    return File(getUserFilePath(),
            "${System.currentTimeMillis()}.jpg")
}

fun File.saveToPrivateStorage( fileName: String) {
    val newFile = File(getPrivateFolderPath(), fileName)
    // Kotlin's copyTo creates missing parent folders, and overwrite=true replaces a same-named
    // file.
    this.copyTo(newFile, overwrite = true)
}

fun getPrivateFolderPath(): String {
    return getUserFilePath() + File.separator + "private"
}

fun getUserFilePath(): String {
    // A userId of 7 gives the app's external files folder 7, which keeps each user's files apart.
    return App.applicationContext().getExternalFilesDir(SharedPreferencesHelper.userId.toString()).toString()
}

fun getScoopsFolderPath(): String {
    return getUserFilePath() + File.separator + "scoops"
}

fun File.saveToScoopFolder(scoopName: String, fileName: String) {
    val newFile = File(getScoopsFolderPath() + File.separator + scoopName, fileName)
    // With overwrite=false, copyTo throws FileAlreadyExistsException if the scoop already holds
    // fileName.
    this.copyTo(newFile, overwrite = false)
}

fun Bitmap.saveTo(file: File) {
    val bos = BufferedOutputStream(FileOutputStream(file))
    this.compress(Bitmap.CompressFormat.JPEG, 100, bos)
    bos.close()
}

/**
 * Lists direct children only, not recursively. It returns an empty list when parentPath is not a
 * directory.
 */
fun getPathListOfFile(parentPath: String): ArrayList<String> {
    val parentFile = File(parentPath)
    val pathList = arrayListOf<String>()
    if (parentFile.isDirectory) {
        val files = parentFile.listFiles()
        for (file in files) {
            pathList.add(file.path)
        }
    }
    return pathList
}

fun View.getBitmap(): Bitmap {
    // Renders the view at its current laid-out size. Before layout, a width or height of 0 makes
    // createBitmap throw.
    val bit = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bit))
    return bit
}

fun saveToGallery(data: Bitmap): Boolean {
    var result = false
    // Only an IOException yields false, and other exceptions propagate.
    try {
        val path = "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DCIM}${File.separator}${System.currentTimeMillis()}.jpg"
        val file = File(path)
        FileOutputStream(file).use { out ->
            data.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
        result = true
    } catch (e: IOException) {
        result = false
    }
    return result
}

fun ImageView.saveToGallery(): Boolean {
    var result = false
    try {
        val path = "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DCIM}${File.separator}${System.currentTimeMillis()}.jpg"
        val file = File(path)
        FileOutputStream(file).use { out ->

            getBitmap()
                    .compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        result = true
    } catch (e: IOException) {
        result = false
    }
    return result
}

/**
 * Loads an image (a File, a Uri or a url) as a Bitmap and hands it to onLoaded on the main
 * thread; null when it can't be loaded.
 */
fun Context.getBitmap(source: Any, onLoaded: (Bitmap?) -> Unit) {
    Glide.with(this)
        .asBitmap()
        .load(source)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded(null)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * JvmName is needed because the extension above compiles to the same JVM signature, taking
 * Context, Any and the callback.
 */
@JvmName("getBitmapOf")
fun getBitmap(context: Context, source: Any, onLoaded: (Bitmap?) -> Unit) = context.getBitmap(source, onLoaded)
