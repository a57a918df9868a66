/*
 * Carries a set of found images through a Parcel. writeToParcel writes the two strings, then the
 * number of images, then each image through its own writeToParcel. createFromParcel reads back in
 * that same order and rebuilds the list by calling Image.CREATOR once for each counted entry, so
 * the write order and read order must stay matched.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The images answer of a web search: the images found for the query.
 */
data class Images(
    val id: String?,
    val webSearchUrl: String?,
    val value: List<Image>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(webSearchUrl)
        // The count tells the reader how many Image records follow; with 3 images, 3 is written
        // and then three records.
        parcel.writeInt(value.size)
        value.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            val id = parcel.readString()
            val webSearchUrl = parcel.readString()
            // Reads the count first, and each call to the builder then consumes one Image record;
            // an empty list reads a 0 and nothing after it.
            val value = MutableList(parcel.readInt()) {
                Image.CREATOR.createFromParcel(parcel)
            }
            return Images(id, webSearchUrl, value)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
