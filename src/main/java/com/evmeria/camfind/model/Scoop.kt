package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import com.evmeria.camfind.utils.SharedPreferencesHelper

/**
 * When userId is omitted, its default is read from SharedPreferencesHelper each time a Scoop is
 * constructed.
 */
class Scoop(
    val id: Long = 0L,
    val userId: Long = SharedPreferencesHelper.userId,
    var scoopName: String,
    var scoopFolderId: Long = -2L,
    var imagePath: String = "",
    var imageName: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, since the parcel has no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(scoopName)
        parcel.writeLong(scoopFolderId)
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
    }

    companion object CREATOR : Parcelable.Creator<Scoop> {
        override fun createFromParcel(parcel: Parcel): Scoop {
            // userId is passed from the parcel, so a restored Scoop never takes the
            // SharedPreferencesHelper default.
            return Scoop(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Scoop?> {
            return arrayOfNulls(size)
        }
    }

}
