/*
 * Builds chooser intents for sharing text, links and snapshots of views. The View-based methods
 * render the view into a bitmap through the bitmap extension and write it as a JPEG into the app
 * cache directory. They then expose it through a FileProvider content URI, which is attached to an
 * ACTION_SEND intent with an image MIME type.
 */
package com.evmeria.camfind.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View

import androidx.core.content.FileProvider

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ShareUtil {
    companion object {

        /**
         * Draws the view at its current width and height into a new ARGB_8888 bitmap. A view not
         * yet laid out has zero size, which Bitmap.createBitmap rejects with an exception.
         */
        val View.bitmap: Bitmap
            get() {

                val bitmap = Bitmap.createBitmap(
                    this.width, this.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)

                this.draw(canvas)

                return bitmap
            }

        /**
         * The text always carries the store link for this app's package. The stream and image type
         * are added only when contentUri is non-null, so the text-only variant has no MIME type
         * set.
         */
        fun getSharingIntent(contentUri: Uri?, title: String): Intent {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT, App.applicationContext().resources.getString(
                    R.string.text_description_share,
                    title
                ) + " https://play.google.com/store/apps/details?id=" + App.applicationContext().baseContext.packageName
            )
            if (contentUri != null) {
                share.putExtra(Intent.EXTRA_STREAM, contentUri)
                share.type = "image/*"
            }
            return Intent.createChooser(share, App.applicationContext().getString(R.string.text_share))
        }

        fun getSharingIntent(view: View, title: String): Intent {
            // Named by the current time in milliseconds inside the cache directory; nothing here
            // deletes these files.
            val file = File(
                App.applicationContext().cacheDir, System.currentTimeMillis().toString() + ".jpg"
            )
            try {

                val fOut: OutputStream = FileOutputStream(file)
                // use closes the stream even if drawing or compression throws.
                fOut.use {
                    val bitmap: Bitmap = view.bitmap
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                }
            } catch (e: IOException) {
                // If writing fails, the share still goes ahead with text only.
                return getSharingIntent(null, title)
            }
            // The authority is the package name, so a FileProvider with exactly that authority,
            // and a path covering the cache directory, must be declared for this call to return a
            // URI.
            val uri = FileProvider.getUriForFile(
                view.context,
                view.context.packageName,
                file
            )
            return getSharingIntent(uri, title)
        }

        private fun getSharingImageIntent(contentUri: Uri): Intent {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            share.type = "image/*"
            return Intent.createChooser(share, App.applicationContext().getString(R.string.text_share))
        }

        /**
         * Same capture as getSharingIntent(View, String), but the intent carries only the image,
         * with no text.
         */
        fun getSharingImage(view: View): Intent {
            val file = File(
                App.applicationContext().cacheDir, System.currentTimeMillis().toString() + ".jpg"
            )
            try {
                val fOut: OutputStream = FileOutputStream(file)
                fOut.use {
                    val bitmap: Bitmap = view.bitmap
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                }
            } catch (e: IOException) {
            }
            val uri = FileProvider.getUriForFile(
                view.context,
                view.context.packageName,
                file
            )
            return getSharingImageIntent(uri)
        }

        /**
         * Plain-text share of the title, followed on a new line by a link built from postId.
         */
        fun getSharingPostIntent(title: String, postId: Long): Intent {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT,
                title + "\nhttps://api.photosearch.example/posts/" + postId
            )
            share.type = "text/plain"
            return Intent.createChooser(share, App.applicationContext().getString(R.string.text_share))
        }

        fun getSharingInviteFriendIntent(): Intent {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT, App.applicationContext().resources.getString(
                    R.string.invite_friend_share
                ) + " https://play.google.com/store/apps/details?id=" + App.applicationContext().baseContext.packageName
            )
            share.type = "text/plain"
            return Intent.createChooser(share, App.applicationContext().getString(R.string.text_share))
        }
    }
}
