package com.evmeria.camfind.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * Loads the image at url, with the white placeholder while loading and on error.
 */
fun ImageView.load(url: String?) = setImageUrl(this, url)

/**
 * Loads a local image file, cropped to a circle when circleCrop is set.
 */
fun ImageView.loadFile(file: File, circleCrop: Boolean) {
    if (circleCrop) setImageCircleSrc(file) else Glide.with(context).load(file).into(this)
}
