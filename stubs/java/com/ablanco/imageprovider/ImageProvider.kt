// Stand-in for ImageProvider (com.ablanco.imageprovider, not served here): picks a gallery image
// through a headless fragment and hands it back decoded, or null if none was picked or readable.
package com.ablanco.imageprovider

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ImageProvider(private val activity: FragmentActivity) {

    fun getImage(source: ImageSource, callback: (bitmap: Bitmap?) -> Unit) {
        val fragment = ImageProviderFragment()
        fragment.source = source
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction()
                .add(fragment, ImageProviderFragment::class.java.name)
                .commitAllowingStateLoss()
    }
}

/** Starts the pick when added and removes itself once the result is delivered. */
class ImageProviderFragment : Fragment() {
    internal var source = ImageSource.GALLERY
    internal var callback: ((Bitmap?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // Re-created by the system without a caller to answer: nothing to do.
            finish()
            return
        }
        if (savedInstanceState == null) {
            // Only the gallery is handled in this stub; the library's ImageSource also offers a
            // camera source.
            when (source) {
                ImageSource.GALLERY -> startActivityForResult(
                        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                        REQUEST_GALLERY
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_GALLERY) return
        val answer = callback ?: return
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            answer(null)
            finish()
            return
        }
        val resolver = requireContext().contentResolver
        val main = Handler(Looper.getMainLooper())
        Thread {
            val bitmap = decode(resolver, uri)
            main.post {
                answer(bitmap)
                finish()
            }
        }.start()
    }

    private fun decode(resolver: android.content.ContentResolver, uri: Uri): Bitmap? = try {
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    private fun finish() {
        callback = null
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val REQUEST_GALLERY = 0x1a1
    }
}
