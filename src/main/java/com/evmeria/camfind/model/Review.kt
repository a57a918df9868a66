/*
 * Represents a single review with author details, a float rating and a long timestamp, written to
 * a Parcel as a fixed sequence of strings, a float and a long. The creator reads the values back
 * by position, so the write order and read order must stay identical.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Review(
    val author_name: String,
    val author_url: String,
    val language: String,
    val profile_photo_url: String,
    val rating: Float,
    val relative_time_description: String,
    val text: String,
    val time: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author_name)
        parcel.writeString(author_url)
        parcel.writeString(language)
        parcel.writeString(profile_photo_url)
        // The rating sits between string fields, so reordering it here or in createFromParcel
        // would shift every later read.
        parcel.writeFloat(rating)
        parcel.writeString(relative_time_description)
        parcel.writeString(text)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            // Every string is required. If the parcel yields a null for one of them, the !! throws
            // rather than building a partial Review.
            return Review(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
