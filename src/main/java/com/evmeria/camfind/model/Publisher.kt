/*
 * Wraps a publisher name for passing through a Parcel. writeToParcel writes the single string and
 * the Parcel constructor reads it back.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Publisher(
    val name: String
) : Parcelable{
    /**
     * A null string in the parcel fails the !! assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Publisher>{
        override fun createFromParcel(parcel: Parcel): Publisher {
            return Publisher(parcel)
        }

        override fun newArray(size: Int): Array<Publisher?> {
            return arrayOfNulls(size)
        }
    }
}
