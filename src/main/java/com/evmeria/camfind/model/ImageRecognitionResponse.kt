/*
 * Holds an image recognition reply (token, ttl, status, optional url, a mutable name and an
 * optional list of similar objects) and parcels it field by field. The Creator reads back in
 * exactly writeToParcel's order, and reordering either side shifts every later field.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ImageRecognitionResponse(
    val token: String,
    val ttl: Int,
    val status: String,
    val url: String?,
    var name: String,
    val similar_objects: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(ttl)
        parcel.writeString(status)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeStringList(similar_objects)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageRecognitionResponse> {
        override fun createFromParcel(parcel: Parcel): ImageRecognitionResponse {
            // url and similar_objects are read without !!, so null survives; token, status and
            // name throw if a null was written.
            return ImageRecognitionResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ImageRecognitionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageRecognitionResponse> = Creator()
    }
}
