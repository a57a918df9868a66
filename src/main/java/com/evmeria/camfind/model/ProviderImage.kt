/*
 * Wraps a single thumbnail and parcels it by delegating straight to ProviderImageThumbnail. It
 * adds no values of its own, so its parcel form is identical to the thumbnail's.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ProviderImage(
    val thumbnail: ProviderImageThumbnail
) : Parcelable{
    constructor(parcel: Parcel) : this(
        ProviderImageThumbnail.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // flags are passed through unchanged to the nested write.
        thumbnail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderImage>{
        override fun createFromParcel(parcel: Parcel): ProviderImage {
            return ProviderImage(parcel)
        }

        override fun newArray(size: Int): Array<ProviderImage?> {
            return arrayOfNulls(size)
        }
    }
}
