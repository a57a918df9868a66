/*
 * Parcelable record for one deep link under a search hit: its own nested DeepLink list plus a
 * name, a snippet and a URL. The list is written as a count followed by each DeepLink, then the
 * three strings, and createFromParcel reads them back in exactly that order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class WebPagesValueDeepLink(
    val deepLinks: List<DeepLink>,
    val name: String,
    val snippet: String,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPagesValueDeepLink> = Creator()
    }

    class Creator : Parcelable.Creator<WebPagesValueDeepLink> {
        override fun createFromParcel(parcel: Parcel): WebPagesValueDeepLink {
            val deepLinks = mutableListOf<DeepLink>()
            // A count of zero leaves the list empty; a misread count would shift every later read,
            // because the stream has no markers.
            val deepLinksSize = parcel.readInt()
            repeat(deepLinksSize) {
                deepLinks.add(DeepLink.CREATOR.createFromParcel(parcel))
            }

            val name = parcel.readString()!!
            val snippet = parcel.readString()!!
            val url = parcel.readString()!!

            return WebPagesValueDeepLink(deepLinks, name, snippet, url)
        }

        override fun newArray(size: Int): Array<WebPagesValueDeepLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(deepLinks.size)
            for (deepLink in deepLinks) {
                deepLink.writeToParcel(out, flags)
            }

            writeString(name)
            writeString(snippet)
            writeString(url)
        }
    }
}
