/*
 * Wraps one Mainline and parcels it by handing the Parcel to Mainline's own write and read
 * methods. Those two must consume exactly the same sequence of values for this object to
 * round-trip.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class RankingResponse(
    val mainline: Mainline
) : Parcelable{
    constructor(parcel: Parcel) : this(
        Mainline.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mainline.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingResponse>{
        override fun createFromParcel(parcel: Parcel): RankingResponse {
            return RankingResponse(parcel)
        }

        override fun newArray(size: Int): Array<RankingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
