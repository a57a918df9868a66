/*
 * Stores a lat/lng pair of doubles and writes them to a Parcel with lat first, then lng.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val lat: Double,
        val lng: Double
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            // Kotlin evaluates arguments left to right, so the first readDouble fills lat and the
            // second fills lng, matching writeToParcel.
            override fun createFromParcel(source: Parcel): Location = Location(source.readDouble(), source.readDouble())

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }

    }

}
