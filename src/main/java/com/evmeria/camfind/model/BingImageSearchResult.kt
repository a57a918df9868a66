/*
 * Holds a parsed image-search response and moves it through an Android Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two must be changed together. Strings carry their own null through
 * writeString/readString. Nullable Booleans, Ints and the list get an extra presence int.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class BingImageSearchResult(
    val _type: String?,
    val displayRecipeSourcesBadges: Boolean?,
    val displayShoppingSourcesBadges: Boolean?,
    val nextOffsetAddCount: Int?,
    val readLink: String?,
    val totalEstimatedMatches: Int?,
    val value: List<Value>?,
    val webSearchUrl: String?
): Parcelable {

    /**
     * Each let reads the presence int first and only then reads the payload. One missing or extra
     * read shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else arrayListOf<Value>().apply {
            (0 until parcel.readInt()).forEach {
                add(Value.createFromParcel(parcel))
            }
        },
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable non-string fields are preceded by a presence flag: 0 = null, 1 = value follows
        parcel.writeString(_type)
        displayRecipeSourcesBadges.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        displayShoppingSourcesBadges.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        nextOffsetAddCount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(readLink)
        totalEstimatedMatches.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        value.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size has to come before the items, because the reader uses it to know where
                // the list ends and webSearchUrl begins.
                parcel.writeInt(it.size)
                it.forEach { value -> value.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(webSearchUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BingImageSearchResult> {
        override fun createFromParcel(parcel: Parcel): BingImageSearchResult {
            return BingImageSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<BingImageSearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
