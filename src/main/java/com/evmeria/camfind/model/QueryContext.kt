/*
 * Holds the original query text and parcels it as one string. The Parcel constructor that CREATOR
 * invokes reads it back from the same slot.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class QueryContext(
    val originalQuery: String
):Parcelable{
    /**
     * Reading a parcel whose string is null throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!){}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalQuery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryContext>{
        override fun createFromParcel(parcel: Parcel): QueryContext {
            return QueryContext(parcel)
        }

        override fun newArray(size: Int): Array<QueryContext?> {
            return arrayOfNulls(size)
        }
    }
}
