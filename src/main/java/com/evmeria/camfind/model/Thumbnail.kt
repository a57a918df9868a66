/*
 * Carries optional pixel height and width, flattened into a Parcel for Android component transfer.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Thumbnail(
    val height: Int?,
    val width: Int?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is written as a 0/1 presence flag, followed by its value only when
        // present.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Reads in writeToParcel's order, height then width; e.g. 1,120,0 gives height 120,
            // width null.
            return Thumbnail(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt() )
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
