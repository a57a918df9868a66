/*
 * Moves one bookmarked post across Android Parcels. writeToParcel writes the fields in a fixed
 * order, and the private constructor, reached through CREATOR, reads them back in that same order.
 * Both sides must change together, since one shifted field makes every later read land on the
 * wrong value.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class BookmarkedPost(val id: Long,
                          val image_url: String,
                          val source_link: String?,
                          val search_result: String?,
                          val content: String?,
                          val user_id: Long?,
                          val views_count: String?,
                          val username: String?,
                          val category: String?,
                          val user_avatar: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    companion object CREATOR : Parcelable.Creator<BookmarkedPost> {
        override fun createFromParcel(parcel: Parcel): BookmarkedPost {
            return BookmarkedPost(parcel)
        }

        override fun newArray(size: Int): Array<BookmarkedPost?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero says the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(image_url)
            writeString(source_link)
            writeString(search_result)
            writeString(content)
            // A nullable Long needs a presence flag: 42 is written as 1 then 42, and null as a
            // lone 0, matching the readInt check in the constructor.
            when (user_id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeLong(user_id)
                }
            }
            writeString(views_count)
            writeString(username)
            writeString(category)
            writeString(user_avatar)
        }
    }

}
