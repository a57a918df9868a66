/*
 * Holds one web page hit and flattens it to a Parcel: snippets, URLs, crawl date, nested about and
 * deep-link lists, and a snippet attribution. Each list is written as a length followed by its
 * items. Nested types write themselves into the same Parcel, so the read order in createFromParcel
 * has to mirror writeToParcel field for field.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class WebPagesValue(
    val about: List<WebPagesValueAbout>,
    var itemType: String = "COMMON_ITEM",
    val dateLastCrawled: String,
    val deepLinks: List<WebPagesValueDeepLink>,
    val displayUrl: String,
    val id: String,
    val name: String,
    val snippet: String,
    val snippetAttribution: SnippetAttribution,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPagesValue> = Creator()
    }

    class Creator : Parcelable.Creator<WebPagesValue> {
        override fun createFromParcel(parcel: Parcel): WebPagesValue {
            val about = mutableListOf<WebPagesValueAbout>()
            val aboutSize = parcel.readInt()
            repeat(aboutSize) {
                about.add(WebPagesValueAbout.CREATOR.createFromParcel(parcel))
            }

            // Each string read here uses !!, so a null in the Parcel raises a NullPointerException
            // instead of producing a half-built object.
            val itemType = parcel.readString()!!
            val dateLastCrawled = parcel.readString()!!

            val deepLinks = mutableListOf<WebPagesValueDeepLink>()
            val deepLinksSize = parcel.readInt()
            repeat(deepLinksSize) {
                deepLinks.add(WebPagesValueDeepLink.CREATOR.createFromParcel(parcel))
            }

            val displayUrl = parcel.readString()!!
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val snippet = parcel.readString()!!
            // This is read between snippet and url, matching where writeToParcel places it.
            val snippetAttribution = SnippetAttribution.CREATOR.createFromParcel(parcel)
            val url = parcel.readString()!!

            return WebPagesValue(about, itemType, dateLastCrawled, deepLinks, displayUrl, id, name, snippet, snippetAttribution, url)
        }

        override fun newArray(size: Int): Array<WebPagesValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(about.size)
            for (aboutItem in about) {
                aboutItem.writeToParcel(out, flags)
            }

            writeString(itemType)
            writeString(dateLastCrawled)

            writeInt(deepLinks.size)
            for (deepLink in deepLinks) {
                deepLink.writeToParcel(out, flags)
            }

            writeString(displayUrl)
            writeString(id)
            writeString(name)
            writeString(snippet)
            snippetAttribution.writeToParcel(out, flags)
            writeString(url)
        }
    }
}
