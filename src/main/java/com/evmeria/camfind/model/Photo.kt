/*
 * Describes one photo by its height, width, a photo_reference string and a list of
 * html_attributions, and moves it through a Parcel field by field. Both directions keep the same
 * order: height, attributions, reference, then width.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val height: Int,
    val html_attributions: List<String>,
    val photo_reference: String,
    val width: Int
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            // Each !! throws if the list or string is read as null; the non-null properties mean
            // writeToParcel never writes a null one.
            return Photo(
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeStringList(html_attributions)
        parcel.writeString(photo_reference)
        parcel.writeInt(width)
    }


}
