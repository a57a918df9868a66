/*
 * Wraps a single name string so it can be parceled as one entry of a WebPagesValue about list.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class WebPagesValueAbout(
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPagesValueAbout> = Creator()
    }

    class Creator : Parcelable.Creator<WebPagesValueAbout> {
        override fun createFromParcel(parcel: Parcel): WebPagesValueAbout {
            // A null string in the Parcel makes !! throw, because name is non-null.
            return WebPagesValueAbout(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebPagesValueAbout?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
        }
    }
}
