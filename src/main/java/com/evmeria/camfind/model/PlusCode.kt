/*
 * Holds two optional code strings and passes them through a Parcel, with compound_code always
 * written and read before global_code.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class PlusCode(
    val compound_code: String?,
    val global_code: String?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<PlusCode> {
        override fun createFromParcel(parcel: Parcel): PlusCode {
            // No !! is needed here: readString returns null where null was written, and both
            // properties accept it.
            return PlusCode(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlusCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(compound_code)
        parcel.writeString(global_code)
    }

}
