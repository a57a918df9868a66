/*
 * Displays one full-screen picture in a PhotoView, with a close button that finishes the activity.
 * The picture comes from the "picture" File extra, or failing that from the "pictureSrc" extra.
 */
package com.evmeria.camfind.ui.photoviewers

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.evmeria.camfind.R
import java.io.File

class PhotoViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)

        findViewById<ImageView>(R.id.button_close).setOnClickListener { this.finish() }

        // If neither extra is present, the PhotoView is left empty.
        if (intent.extras?.get("picture") != null) {
            // Skipping both disk and memory caches makes a file rewritten at the same path show
            // its current contents, not an older cached copy.
            Glide.with(this)
                    .asDrawable()
                    .apply(
                            RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                    )
                    .load(intent.extras!!.get("picture") as File)
                    .into(findViewById<PhotoView>(R.id.photo))
        } else if (intent.extras?.get("pictureSrc") != null) {
            // pictureSrc is handed to Glide without a cast, so any model Glide accepts, such as a
            // URL string or a Uri, works here with default caching.
            Glide.with(this)
                    .load(intent.extras!!.get("pictureSrc"))
                    .into(findViewById<PhotoView>(R.id.photo))
        }
    }

}
