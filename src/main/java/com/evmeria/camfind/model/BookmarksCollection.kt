/*
 * Parcels a bookmark collection with its posts, and turns those posts into Bookmark objects on
 * demand. user_id and posts each get a 0/1 presence flag. Posts are nested by calling
 * BookmarkedPost's own writeToParcel and CREATOR directly, so the collection's layout embeds each
 * post's layout in order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class BookmarksCollection(val id: Long,
                               val user_id: Long?,
                               var title: String?,
                               val preview: String?,
                               val posts: MutableList<BookmarkedPost>?,
                               val total: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else {parcel.readLong()},
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {readPosts(parcel)},
            parcel.readString())

    /**
     * Builds a fresh list on every access, one Bookmark per post carrying the post id, this
     * collection's id and the post; null posts give an empty list.
     */
    val bookmarks: ArrayList<Bookmark> get() {
        val bookmarks: ArrayList<Bookmark> = ArrayList()
        posts?.forEach {
            bookmarks.add(Bookmark(it.id, id, it))
        }
        return bookmarks
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            when (user_id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeLong(user_id)
                }
            }
            writeString(title)
            writeString(preview)
            when (posts) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The count goes before the posts so readPosts knows how many to read back;
                    // two posts write 1, then 2, then each post's fields.
                    writeInt(posts.size)
                    posts.forEach { it.writeToParcel(parcel, flags)}
                }
            }
            writeString(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookmarksCollection> {
        override fun createFromParcel(parcel: Parcel): BookmarksCollection {
            return BookmarksCollection(parcel)
        }

        override fun newArray(size: Int): Array<BookmarksCollection?> {
            return arrayOfNulls(size)
        }

        // Posts are written as a count followed by each post, without per-item null markers
        private fun readPosts(parcel: Parcel): MutableList<BookmarkedPost> {
            val size = parcel.readInt()
            val list = ArrayList<BookmarkedPost>(size)
            var i = 0
            while (i != size) {
                // Each call consumes one complete post, in the order the posts were written.
                list.add(BookmarkedPost.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }
    }
}
