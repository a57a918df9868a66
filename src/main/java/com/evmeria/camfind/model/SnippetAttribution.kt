/*
 * Converts a license and its notice text to and from a Parcel. The license writes its own fields
 * first, then the notice string follows, and createFromParcel rebuilds them in that same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class SnippetAttribution(
    val license: License,
    val licenseNotice: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        license.writeToParcel(parcel, flags)
        parcel.writeString(licenseNotice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SnippetAttribution> {
        override fun createFromParcel(parcel: Parcel): SnippetAttribution {
            // licenseNotice is non-null, so the !! throws if the parcel holds null at that
            // position.
            return SnippetAttribution(
                License.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SnippetAttribution?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnippetAttribution> = Creator()
    }
}
