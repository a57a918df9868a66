/*
 * Wraps a list of NewsValue items with an id and a link. It packs them into a Parcel as two
 * strings, then a count, then each item's own fields. The creator reads that same layout back, so
 * the writer and the reader must change together.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class News(
    val id: String,
    val readLink: String,
    val value: List<NewsValue>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(readLink)
        out.writeInt(value.size)
        value.forEach { i ->
            i.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                id = parcel.readString()!!,
                readLink = parcel.readString()!!,
                value = mutableListOf<NewsValue>().apply {
                    // The count written first says how many NewsValue records follow. For an empty
                    // list it is 0 and no records are read.
                    repeat(parcel.readInt()) {
                        add(NewsValue.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
