/*
 * Describes an image in which every field is optional, and round-trips it through a Parcel. The
 * nullable ints use a presence flag so that null can be told apart from a real value.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedImage(
    val domain: String?,
    val height: Int?,
    val image_small_url: String?,
    val image_url: String?,
    val title: String?,
    val width: Int?
) : Parcelable{

    /**
     * Kotlin evaluates these arguments left to right, so each flag is read before its value. For a
     * height of 480 the stream holds 1 then 480; for a null height it holds just 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        // A null value writes only the 0 flag, with no value slot after it.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(image_small_url)
        parcel.writeString(image_url)
        parcel.writeString(title)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedImage>{
        override fun createFromParcel(parcel: Parcel): RelatedImage {
            return RelatedImage(parcel)
        }

        override fun newArray(size: Int): Array<RelatedImage?> {
            return arrayOfNulls(size)
        }
    }
}
