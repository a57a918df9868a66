/*
 * Carries a day number and a time string through a Parcel, writing the int before the string so
 * createFromParcel can read them back in the same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Open(
    val day: Int,
    val time: String
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Open> {
        override fun createFromParcel(parcel: Parcel): Open {
            // The !! throws if a null string is read; writeToParcel never writes one because time
            // is non-null.
            return Open(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Open?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeString(time)
    }
}
