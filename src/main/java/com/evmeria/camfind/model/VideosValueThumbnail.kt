/*
 * Holds a thumbnail's height and width and flattens them into a Parcel as two ints, height first,
 * which the Parcel constructor reads back in the same order; VideosValue embeds this inline in its
 * own stream.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class VideosValueThumbnail(
    val height: Int,
    val width: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideosValueThumbnail> {
        override fun createFromParcel(parcel: Parcel): VideosValueThumbnail {
            return VideosValueThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<VideosValueThumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
