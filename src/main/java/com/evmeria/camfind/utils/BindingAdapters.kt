/*
 * Data binding adapters that push bound values into views. LiveData-backed text and visibility are
 * observed with the view's parent activity as lifecycle owner, and numbers and timestamps become
 * text. Reminder titles and images come from CamFindReminder fields, and images load through Glide
 * or Universal Image Loader. Most adapters first fetch the parent activity and do nothing when it
 * or the bound value is null. The Glide url path starts from the shared requestOptions.
 */
package com.evmeria.camfind.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.utils.extension.getParentActivity
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import java.io.File
import org.joda.time.format.DateTimeFormat

/**
 * Shared Glide options: ic_img_white placeholder, all results cached on disk, and no transform or
 * animation.
 */
val requestOptions = RequestOptions.placeholderOf(R.drawable.ic_img_white)
        .dontTransform()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

@BindingAdapter("adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}

@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, visibility: MutableLiveData<Int>?) {
    val parent = view.getParentActivity()
    if (parent != null && visibility != null) {

        // A null value falls back to VISIBLE, so clearing the LiveData shows the view rather than
        // hiding it.
        visibility.observe(parent, { value ->
            view.visibility = value ?: View.VISIBLE
        })
    }
}

@BindingAdapter("mutableText")
fun setMutableText(view: TextView, text: MutableLiveData<String>?) {
    val parent = view.getParentActivity()
    if (parent != null && text != null) {

        // A null value clears the text to an empty string.
        text.observe(parent, { value ->
            view.text = value ?: ""
        })
    }
}

/**
 * The Int and Long overloads let one attribute bind either numeric type, so 42 shows "42". A null
 * leaves the existing text unchanged.
 */
@BindingAdapter("android:textInt")
fun setIntText(view: TextView, text: Int?) {
    val parent = view.getParentActivity()
    if (parent != null && text != null) {
        view.text = text.toString()
    }
}

@BindingAdapter("android:textInt")
fun setIntText(view: TextView, text: Long?) {
    val parent = view.getParentActivity()
    if (parent != null && text != null) {
        view.text = text.toString()
    }
}

@BindingAdapter("android:timeText")
fun setTimeText(view: TextView, text: String?) {
    val parent = view.getParentActivity()
    if (parent != null && text != null) {
        // Input must match yyyy-MM-dd HH:mm, or parseDateTime throws. Only the 12-hour time is
        // shown, so an input ending in 14:07 displays 2:07 PM.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        val dateTime = formatter.parseDateTime(text)
        view.text = dateTime.toString("h:mm a")
    }
}

@BindingAdapter("android:reminderTitle")
fun setReminderTitle(view: TextView, reminder: CamFindReminder?) {
    val parent = view.getParentActivity()
    if (parent != null && reminder != null) {
        // post_title wins, and scoop_uid is shown only when the title is null.
        if (reminder.post_title != null) {
            view.text = reminder.post_title
        } else {
            view.text = reminder.scoop_uid
        }
    }
}

@BindingAdapter("android:reminderImage")
fun setReminderImage(view: ImageView, reminder: CamFindReminder?) {
    val parent = view.getParentActivity()
    if (parent != null && reminder != null) {
        // Without post_image, the placeholder drawable is set directly instead of going through
        // Glide.
        if (reminder.post_image != null) {
            setImageUrl(view, reminder.post_image)
        } else {
            view.setImageDrawable(view.context.getDrawable(R.drawable.ic_img_white))
        }
    }
}

/**
 * Handles String urls for android:src. A null or failing load shows ic_img_white as both
 * placeholder and error image.
 */
@BindingAdapter("android:src")
fun setImageUrl(view: ImageView, url: String?) {
    Glide.with(view.context)
            .load(url)
            .apply(
                    requestOptions
                            .placeholder(R.drawable.ic_img_white)
                            .error(R.drawable.ic_img_white)
            )
            .into(view)
}

/**
 * Uses Universal Image Loader instead of Glide, caching in memory and on disk and showing
 * ic_img_gray while loading. That library must be initialised before this runs.
 */
@BindingAdapter("android:src2")
fun ImageView.setImageUrl2(url: String?) {
    val options = DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageOnLoading(R.drawable.ic_img_gray)
            .build()
    ImageLoader.getInstance().displayImage(url, this, options)
}

/**
 * Loads a drawable resource id through Glide, without the shared requestOptions.
 */
@BindingAdapter("android:srcDrawable")
fun setImageDrawable(view: ImageView, drawableId: Int) {
    Glide.with(view.context)
            .load(drawableId)
            .into(view)
}


@BindingAdapter("android:srcCircle")
fun setImageCircle(view: ImageView, url: String?) {
    url?.let {
        // A url without "http" is treated as a path on the image host: "/a.png" is appended to the
        // host and passed through NetworkModule.serverUrl. A null url loads nothing, and a failed
        // load shows ic_avatar_default cropped to a circle.
        val newUrl = if (!url.contains("http")) {
            NetworkModule.serverUrl("https://api.imagesearch.example$url")
        } else { url }
        Glide.with(view.context)
                .load(newUrl)
                .apply(
                        RequestOptions
                                .circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(view.context.getDrawable(R.drawable.ic_avatar_default))
                )
                .into(view)
    }
}

/**
 * Extension form of setImageCircle for the imageCircle attribute, with the same path handling and
 * error image.
 */
@BindingAdapter("imageCircle")
fun ImageView.setImageCircleSrc(url: String?) {
    url?.let {
        val newUrl = if (!url.contains("http")) {
            NetworkModule.serverUrl("https://api.imagesearch.example$url")
        } else { url }
        Glide.with(context)
                .load(newUrl)
                .apply(
                        RequestOptions
                                .circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(context.getDrawable(R.drawable.ic_avatar_default))
                )
                .into(this)
    }
}

/**
 * File overload of imageCircle. It has no error drawable, and a null file leaves the view
 * unchanged.
 */
@BindingAdapter("imageCircle")
fun ImageView.setImageCircleSrc(file: File?) {
    file?.let {
        Glide.with(context)
                .load(file)
                .apply(
                        RequestOptions
                                .circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(this)
    }
}
