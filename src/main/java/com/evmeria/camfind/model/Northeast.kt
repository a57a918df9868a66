/*
 * Holds a lat and lng pair and lets it pass through an Android Parcel, writing both doubles in a
 * fixed order that the CREATOR reads back the same way.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Northeast(
    val lat: Double,
    val lng: Double
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Northeast> {
        override fun createFromParcel(parcel: Parcel): Northeast {
            // Reads lat first, then lng, to match writeToParcel; swapping either side would
            // silently exchange the two values.
            return Northeast(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Northeast?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }
}
