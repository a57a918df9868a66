/*
 * Pairs a required id with an optional collection id and an optional post, and is Parcelable. It
 * writes the id, then the flagged collection id, then the flagged post, and the Parcel constructor
 * reads them back in that order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Bookmark(
    val id: Long,
    val post_collection_id: Long?,
    val post: BookmarkedPost?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readLong()
        },
        parcel.readInt().let {
            if (it == 0) null
            else BookmarkedPost.createFromParcel(parcel)
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable fields are preceded by a presence flag: 0 = null, 1 = value follows
        parcel.writeLong(id)
        // The smart cast on this val lets writeLong take it directly. Null writes only 0, so the
        // reader skips its readLong.
        if (post_collection_id != null) {
            parcel.writeInt(1)
            parcel.writeLong(post_collection_id)
        } else {
            parcel.writeInt(0)
        }
        post.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The post writes its own fields inline here, so BookmarkedPost.createFromParcel
                // must consume exactly what this writes.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bookmark> {
        override fun createFromParcel(parcel: Parcel): Bookmark {
            return Bookmark(parcel)
        }

        override fun newArray(size: Int): Array<Bookmark?> {
            return arrayOfNulls(size)
        }
    }
}
