/*
 * Parcels a trimmed post record for passing between Android components. Strings go straight
 * through Parcel, while the three nullable Ints (image_height, image_width, bookmarks_count) each
 * carry an int flag ahead of the value. The constructor, reached via CREATOR, reads everything in
 * exactly the order writeToParcel writes it.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CamFinPostCut(val id: Long,
                         val image_url: String?,
                         val search_result: String?,
                         val content: String?,
                         val image_height: Int?,
                         val image_width: Int?,
                         val username: String?,
                         val bookmarks_count: Int?) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    companion object CREATOR : Parcelable.Creator<CamFinPostCut> {
        override fun createFromParcel(parcel: Parcel): CamFinPostCut {
            return CamFinPostCut(parcel)
        }

        override fun newArray(size: Int): Array<CamFinPostCut?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(image_url)
            writeString(search_result)
            writeString(content)

            // A height of 480 writes 1 then 480; null writes only 0, so the reader skips the value
            // read.
            when (image_height) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(image_height)
                }
            }

            when (image_width) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(image_width)
                }
            }

            // username sits between width and bookmarks_count, so the constructor reads it in that
            // same slot.
            writeString(username)
            when (bookmarks_count) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(bookmarks_count)
                }
            }
        }
    }

}
