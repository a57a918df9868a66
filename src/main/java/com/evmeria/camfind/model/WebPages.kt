/*
 * Carries a search result page across Android Parcels: an estimated match count, a list of
 * WebPagesValue entries and a search URL. writeToParcel and Creator.createFromParcel must keep the
 * same field order, because the Parcel holds no field names.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class WebPages(
    val totalEstimatedMatches: Int,
    val value: List<WebPagesValue>,
    val webSearchUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPages> = Creator()
    }

    class Creator : Parcelable.Creator<WebPages> {
        override fun createFromParcel(parcel: Parcel): WebPages {
            val totalEstimatedMatches = parcel.readInt()

            val value = mutableListOf<WebPagesValue>()
            val size = parcel.readInt()
            repeat(size) {
                value.add(WebPagesValue.CREATOR.createFromParcel(parcel))
            }

            val webSearchUrl = parcel.readString()!!

            return WebPages(totalEstimatedMatches, value, webSearchUrl)
        }

        override fun newArray(size: Int): Array<WebPages?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(totalEstimatedMatches)

            // The length goes first so the reader knows how many entries to consume.
            writeInt(value.size)
            for (valueItem in value) {
                valueItem.writeToParcel(out, flags)
            }

            writeString(webSearchUrl)
        }
    }
}
