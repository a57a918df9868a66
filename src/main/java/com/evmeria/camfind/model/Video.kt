/*
 * Holds a video's name, thumbnail and thumbnail URL, and makes it Parcelable. Every field is
 * written and read in a fixed order with no presence flags, so all three values must be present on
 * both sides.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val name: String,
    val thumbnail: Thumbnail,
    val thumbnailUrl: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back name, then the inline Thumbnail, then thumbnailUrl, matching writeToParcel. The
     * !! throws if either string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        thumbnail = Thumbnail.CREATOR.createFromParcel(parcel),
        thumbnailUrl = parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeString(name)
        // The thumbnail is written with no null flag, so the constructor always expects its fields
        // here.
        thumbnail.writeToParcel(parcel, flags)
        parcel!!.writeString(thumbnailUrl)
    }
}
