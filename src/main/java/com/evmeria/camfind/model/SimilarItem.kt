/*
 * Copies a similar-product entry of eight optional strings into a Parcel and back. writeToParcel
 * writes them in declaration order and Creator reads them back in that same order. Adding,
 * removing or moving a field therefore means changing both methods together.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class SimilarItem(
    val amount: String?,
    val external_id: String?,
    val image: String?,
    val platform: String?,
    val platform_domain: String?,
    val price: String?,
    val title: String?,
    val url: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(external_id)
        parcel.writeString(image)
        parcel.writeString(platform)
        parcel.writeString(platform_domain)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimilarItem> {
        /**
         * Every field is nullable and writeString can store null, so no presence flags or !!
         * checks are needed, and a missing title reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): SimilarItem {
            return SimilarItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimilarItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarItem> = Creator()
    }
}
