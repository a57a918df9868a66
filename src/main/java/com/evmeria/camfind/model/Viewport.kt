/*
 * Pairs a northeast and a southwest corner and flattens them into a Parcel by delegating to each
 * corner's own Parcelable code, northeast first, with the Parcel constructor reading them back in
 * that same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Northeast.CREATOR.createFromParcel(parcel),
        Southwest.CREATOR.createFromParcel(parcel)
    )

    /**
     * No markers separate the two corners, so each one must read back exactly what it wrote.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        northeast.writeToParcel(parcel, flags)
        southwest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Viewport> {
        override fun createFromParcel(parcel: Parcel): Viewport {
            return Viewport(parcel)
        }

        override fun newArray(size: Int): Array<Viewport?> {
            return arrayOfNulls(size)
        }
    }
}
