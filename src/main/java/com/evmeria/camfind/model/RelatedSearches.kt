/*
 * Carries an id and a list of related-search entries through an Android Parcel. The entries are
 * written inline after the id and a count, so the creator can rebuild the list by reading the same
 * fields back in the same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedSearches(
    val id: String,
    val value: List<RelatedSearchesValue>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Element count followed by each element's own fields, without per-item markers
        parcel.writeInt(value.size)
        for (item in value) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedSearches> {
        override fun createFromParcel(parcel: Parcel): RelatedSearches {
            val id = parcel.readString()!!
            // The count read here decides how many entries are read next. A count of zero gives an
            // empty list and no further reads.
            val size = parcel.readInt()
            val value = ArrayList<RelatedSearchesValue>(size)
            for (i in 0 until size) {
                // Entries are read with the element's creator directly, matching the inline
                // writes, so no class name is expected in the stream.
                value.add(RelatedSearchesValue.CREATOR.createFromParcel(parcel))
            }
            return RelatedSearches(id, value)
        }

        override fun newArray(size: Int): Array<RelatedSearches?> {
            return arrayOfNulls(size)
        }
    }
}
