/*
 * Converts a latitude and longitude pair to and from a Parcel as two doubles, latitude first.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Southwest(
    val lat: Double,
    val lng: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Southwest> {
        override fun createFromParcel(parcel: Parcel): Southwest {
            // The first readDouble is lat and the second is lng. Swapping them would still compile
            // because both are Double, but the coordinates would come back exchanged.
            return Southwest(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Southwest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Southwest> = Creator()
    }
}
