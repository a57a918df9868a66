/*
 * Pairs a day number with a time string and makes it Parcelable. The day is written as an int and
 * the time as a string, and the Creator reads them back in that same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Close(
    val day: Int,
    val time: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Close> {
        override fun createFromParcel(parcel: Parcel): Close {
            return Close(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Close?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Close> = Creator()
    }
}
