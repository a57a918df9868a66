/*
 * Carries a licence's name and url through a Parcel in that order. The nested Creator reads them
 * back in the same order, and the companion exposes it as the static CREATOR field that Parcelable
 * requires.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Licence of a web result's snippet: its name and the address of its text.
 */
data class License(
    val name: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<License> {
        override fun createFromParcel(parcel: Parcel): License {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position.
            return License(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<License> = Creator()
    }
}
