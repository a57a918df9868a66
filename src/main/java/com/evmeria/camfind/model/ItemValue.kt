/*
 * Wraps one string id as a Parcelable so it can be passed between Android components.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ItemValue(val id: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemValue> {
            // Reads back the single string from writeToParcel; the !! throws if that string is
            // null.
            override fun createFromParcel(source: Parcel) = ItemValue(source.readString()!!)
            override fun newArray(size: Int): Array<ItemValue?> = arrayOfNulls(size)
        }
    }
}
