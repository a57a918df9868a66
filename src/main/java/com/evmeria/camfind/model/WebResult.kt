/*
 * Parcelable search hit with four optional strings: domain, link, snippet and title.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class WebResult(
    val domain: String?,
    val link: String?,
    val snippet: String?,
    val title: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebResult> = Creator()
    }

    class Creator : Parcelable.Creator<WebResult> {
        /**
         * The four reads follow writeToParcel's order; because all fields are nullable, a null
         * written by writeString reads back as null with no !! check.
         */
        override fun createFromParcel(parcel: Parcel): WebResult =
                WebResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

        override fun newArray(size: Int): Array<WebResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order requires the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(domain)
            writeString(link)
            writeString(snippet)
            writeString(title)
        }
    }
}
