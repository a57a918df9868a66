/*
 * Describes a thumbnail by URL, height and width, and parcels it as a string followed by two ints.
 * Image embeds this layout directly inside its own parcel.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ImageThumbnail(
    val contentUrl: String,
    val height: Int,
    val width: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageThumbnail> {
        override fun createFromParcel(parcel: Parcel): ImageThumbnail {
            // Height is read before width, matching writeToParcel; since both are ints, swapping
            // them would silently exchange the dimensions.
            return ImageThumbnail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageThumbnail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageThumbnail> = Creator()
    }
}
