/*
 * Pairs a content URL with a thumbnail and makes both Parcelable. The thumbnail is written inline
 * after the URL rather than as a nested Parcelable, so createFromParcel reads the URL first and
 * then hands the same parcel to ImageThumbnail.CREATOR.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val contentUrl: String,
    val thumbnail: ImageThumbnail
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        thumbnail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString()!!,
                ImageThumbnail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
