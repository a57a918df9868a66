/*
 * Writes an entry to a Parcel as answerType, then the nullable resultIndex through writeValue,
 * then a 0 or 1 marker, and then the ItemValue only when the marker is 1. CREATOR reads the fields
 * back in the same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a ranking's mainline: which answer it shows, at which index, and the id of its
 * value.
 */
data class Item(
    val answerType: String,
    val resultIndex: Int?,
    val value: ItemValue?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(answerType)
        // writeValue records null or the Int, so readValue can give back either one.
        dest.writeValue(resultIndex)
        // The marker lets the reader tell a missing value from one that follows; 0 means no
        // ItemValue bytes were written.
        dest.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel) = Item(
                source.readString()!!,
                source.readValue(Int::class.java.classLoader) as Int?,
                if (source.readInt() == 0) null else ItemValue.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
