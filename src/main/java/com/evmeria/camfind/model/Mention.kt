/*
 * Wraps a single name and makes it Parcelable by writing that one string and reading it back.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Mention(val name : String) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string at this position, because
     * name cannot be null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mention> {
        override fun createFromParcel(parcel: Parcel): Mention {
            return Mention(parcel)
        }

        override fun newArray(size: Int): Array<Mention?> {
            return arrayOfNulls(size)
        }
    }
}
