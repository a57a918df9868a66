/*
 * Carries one content URL string through a Parcel as the innermost link of the Provider,
 * ProviderImage, thumbnail chain. It writes exactly one string, and the enclosing readers rely on
 * that count to stay aligned.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ProviderImageThumbnail(
    val contentUrl: String
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderImageThumbnail>{
        override fun createFromParcel(parcel: Parcel): ProviderImageThumbnail {
            return ProviderImageThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<ProviderImageThumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
