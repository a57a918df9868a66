/*
 * Holds one discovery post's fields and lets Android pass it between components through a Parcel.
 * writeToParcel flattens the fields in constructor order. The nested Creator rebuilds an instance
 * by reading them back in that same order. The framework finds that Creator through the static
 * CREATOR field.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CamFindDiscoveryPost(
    var bookmarks_count: Int,
    val category: String,
    val comments_count: Int,
    val content: String?,
    val created_at: String,
    val id: Long,
    val image_height: Int,
    val image_url: String,
    val image_width: Int,
    var is_post_bookmarked: Boolean,
    val is_question: Boolean,
    val owner_avatar: String,
    val question_status: String,
    val search_result: String?,
    val source_link: String?,
    val status: String,
    val user_avatar: String,
    val user_id: Long,
    val username: String,
    val views_count: Int
) : Parcelable {

    /**
     * Any added or reordered field must change identically here and in createFromParcel, or every
     * later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookmarks_count)
        parcel.writeString(category)
        parcel.writeInt(comments_count)
        parcel.writeString(content)
        parcel.writeString(created_at)
        parcel.writeLong(id)
        parcel.writeInt(image_height)
        parcel.writeString(image_url)
        parcel.writeInt(image_width)
        // Booleans are stored as ints, 1 for true and 0 for false; reading treats any nonzero int
        // as true.
        parcel.writeInt(if (is_post_bookmarked) 1 else 0)
        parcel.writeInt(if (is_question) 1 else 0)
        parcel.writeString(owner_avatar)
        parcel.writeString(question_status)
        parcel.writeString(search_result)
        parcel.writeString(source_link)
        parcel.writeString(status)
        parcel.writeString(user_avatar)
        parcel.writeLong(user_id)
        parcel.writeString(username)
        parcel.writeInt(views_count)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CamFindDiscoveryPost> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): CamFindDiscoveryPost {
            // A null string in any field read with !! throws NullPointerException; content,
            // search_result and source_link stay nullable.
            return CamFindDiscoveryPost(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns empty slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<CamFindDiscoveryPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CamFindDiscoveryPost> = Creator()
    }
}
