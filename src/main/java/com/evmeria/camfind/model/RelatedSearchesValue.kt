/*
 * Holds one related-search suggestion as three strings and moves it through a Parcel, either on
 * its own or embedded inside a RelatedSearches list.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedSearchesValue(
    val displayText: String,
    val text: String,
    val webSearchUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(text)
        parcel.writeString(webSearchUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedSearchesValue> {
        override fun createFromParcel(parcel: Parcel): RelatedSearchesValue {
            // The three strings are read in the order they were written. If the parcel yields a
            // null for any of them, the !! throws instead of building an entry.
            return RelatedSearchesValue(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RelatedSearchesValue?> {
            return arrayOfNulls(size)
        }
    }
}
