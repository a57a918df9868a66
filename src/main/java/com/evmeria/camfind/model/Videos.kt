/*
 * Flattens a video search result into an Android Parcel and rebuilds it field by field.
 * writeToParcel and createFromParcel must keep the same order, because a Parcel is read back in
 * sequence with no field names. The list of values travels as a count followed by each element's
 * own parcel form.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Videos(
    val id:String,
    val isFamilyFriendly: Boolean,
    val nextOffsetAddCount: Int,
    val readLink:String,
    val scenario:String,
    val value: List<VideosValue>,
    val webSearchUrl:String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isFamilyFriendly) 1 else 0)
        parcel.writeInt(nextOffsetAddCount)
        parcel.writeString(readLink)
        parcel.writeString(scenario)
        // The size goes first so the reader knows how many elements to rebuild; an empty list
        // writes just 0.
        parcel.writeInt(value.size)
        value.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(webSearchUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Videos> {
        override fun createFromParcel(parcel: Parcel): Videos {
            // Reads mirror the write order exactly, and a null string here throws
            // NullPointerException.
            val id = parcel.readString()!!
            val isFamilyFriendly = parcel.readInt() != 0
            val nextOffsetAddCount = parcel.readInt()
            val readLink = parcel.readString()!!
            val scenario = parcel.readString()!!
            val valueCount = parcel.readInt()
            val value = MutableList(valueCount){
                VideosValue.CREATOR.createFromParcel(parcel)
            }
            val webSearchUrl = parcel.readString()!!
            return Videos(id, isFamilyFriendly, nextOffsetAddCount, readLink, scenario, value,webSearchUrl)
        }

        override fun newArray(size: Int): Array<Videos?> {
            return arrayOfNulls(size)
        }
    }
}
