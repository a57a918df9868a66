/*
 * Holds a provider's type, name and nested image, all flattened into one Parcel. The image's
 * fields sit inline between _type and name rather than as a separate parcelable entry.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Provider(
    val _type: String,
    val image: ProviderImage,
    val name: String
) :Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ProviderImage.CREATOR.createFromParcel(parcel),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_type)
        // Because this is written inline, the constructor must call ProviderImage.CREATOR at this
        // same position to keep the reads aligned.
        image.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Provider>{
        override fun createFromParcel(parcel: Parcel): Provider {
            return Provider(parcel)
        }

        override fun newArray(size: Int): Array<Provider?> {
            return arrayOfNulls(size)
        }
    }

}
