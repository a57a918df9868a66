/*
 * Place with optional coordinates, title, address and image, flattened into a Parcel. Each Double?
 * gets a 0/1 flag before its value, and the strings follow in order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CustomLocation(
    val lat: Double?,
    val lng: Double?,
    val title: String?,
    val address: String?,
    val image: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Nullable doubles are preceded by a 0/1 presence flag
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }


        if(lng == null) {
           parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }


        // Strings need no flag because writeString stores null itself and readString returns it.
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomLocation> {


        override fun createFromParcel(parcel: Parcel): CustomLocation {
            // A null lat is read as flag 0 alone, so the next readInt is lng's flag; for example,
            // a lat of 1.5 consumes flag 1 and then 1.5.
            return CustomLocation(
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomLocation?> {
            return arrayOfNulls(size)
        }
    }

}
