/*
 * Bookmark creation result with an id, an optional collection id and an optional post. In the
 * Parcel it is stored as a long, a string, a presence flag, and then the post's own fields.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CreateBookmarkResponse(
    val id: Long,
    val posts_collection_id: String?,
    val post: CamFindPost?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(posts_collection_id)

        // A leading 0 marks a missing post, 1 a post that follows
        if (post == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested post appends its fields to this same parcel, so CamFindPost.CREATOR must
            // consume exactly what it writes.
            post.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateBookmarkResponse> {
        override fun createFromParcel(parcel: Parcel): CreateBookmarkResponse {
            // Reads in write order. A flag of 0 yields a null post and reads nothing more.
            return CreateBookmarkResponse(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt()==0) null else CamFindPost.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateBookmarkResponse?> {
            return arrayOfNulls(size)
        }
    }

}
