/*
 * Holds a search response (attribution strings, an optional next-page token, a list of MapResult
 * entries and a status) and makes it Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: attributions, token, result count, each result, then
 * status.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class GoogleMapsSearchResult(
    val html_attributions: List<String>,
    val next_page_token: String?,
    val results: List<MapResult>,
    val status: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(html_attributions)
        parcel.writeString(next_page_token)
        // The count goes ahead of the results so createFromParcel knows how many MapResult entries
        // follow, e.g. 3 then three inline results.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoogleMapsSearchResult> {
        override fun createFromParcel(parcel: Parcel): GoogleMapsSearchResult {
            // The !! on attributions and status throws if a null was stored there, while the token
            // may come back null.
            return GoogleMapsSearchResult(
                parcel.createStringArrayList()!!,
                parcel.readString(),
                mutableListOf<MapResult>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(MapResult.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoogleMapsSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleMapsSearchResult> = Creator()
    }
}
