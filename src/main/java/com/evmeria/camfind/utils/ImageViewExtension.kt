package com.evmeria.camfind.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import java.io.File

/**
 * Loads the image at url, with the white placeholder while loading and on error.
 */
fun ImageView.load(url: String?) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.ic_img_white).error(R.drawable.ic_img_white))
            .into(this)
}

/**
 * Loads a local image file, cropped to a circle when circleCrop is set.
 */
fun ImageView.loadFile(file: File, circleCrop: Boolean) {
    val options = if (circleCrop) RequestOptions.circleCropTransform() else RequestOptions()
    Glide.with(context)
            .load(file)
            .apply(options)
            .into(this)
}
