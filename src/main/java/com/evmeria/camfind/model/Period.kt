/*
 * Pairs a Close and an Open entry and parcels them by handing off to their own writeToParcel and
 * CREATOR, adding no length or marker of its own.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Period(
    val close: Close,
    val open: Open
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period {
            // Close is read before Open to match writeToParcel; the order of the constructor
            // arguments sets this, so reordering them breaks the round trip.
            return Period(
                Close.CREATOR.createFromParcel(parcel),
                Open.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Period?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        close.writeToParcel(out, flags)
        open.writeToParcel(out, flags)
    }
}
