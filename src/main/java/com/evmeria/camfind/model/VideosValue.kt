/*
 * Carries one video result so it can be passed between Android components through a Parcel.
 * writeToParcel writes every field in declaration order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two lists must
 * change together. Nested Publisher entries and the thumbnail are written and read through their
 * own Parcelable code inside this same stream.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class VideosValue(
    val allowHttpsEmbed: Boolean,
    val allowMobileEmbed: Boolean,
    val contentUrl: String,
    val datePublished: String,
    val description: String,
    val duration: String,
    val embedHtml: String,
    val encodingFormat: String,
    val height: Int,
    val hostPageDisplayUrl: String,
    val hostPageUrl: String,
    val isSuperfresh: Boolean,
    val motionThumbnailUrl: String,
    val name: String,
    val publisher: List<Publisher>,
    val thumbnail: VideosValueThumbnail,
    val thumbnailUrl: String,
    val viewCount: Int,
    val webSearchUrl: String,
    val width: Int
) : Parcelable {
    /**
     * Fields are read strictly in the order writeToParcel wrote them; reordering one side only
     * would shift every later value onto the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        // Publishers are written as a count followed by each entry
        parcel.readInt().let { size ->
            ArrayList<Publisher>(size).apply {
                // With a count of zero the loop runs no times and the list comes back empty,
                // matching an empty publisher list on the write side.
                for (i in 0 until size) {
                    add(Publisher.CREATOR.createFromParcel(parcel))
                }
            }
        },
        VideosValueThumbnail.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the constructor turns any nonzero int back into true.
        parcel.writeInt(if (allowHttpsEmbed) 1 else 0)
        parcel.writeInt(if (allowMobileEmbed) 1 else 0)
        parcel.writeString(contentUrl)
        parcel.writeString(datePublished)
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(embedHtml)
        parcel.writeString(encodingFormat)
        parcel.writeInt(height)
        parcel.writeString(hostPageDisplayUrl)
        parcel.writeString(hostPageUrl)
        parcel.writeInt(if (isSuperfresh) 1 else 0)
        parcel.writeString(motionThumbnailUrl)
        parcel.writeString(name)
        // The size must come before the entries so the reader knows how many Publisher records to
        // consume before it reaches the thumbnail.
        parcel.writeInt(publisher.size)
        publisher.forEach { it.writeToParcel(parcel, flags) }
        thumbnail.writeToParcel(parcel, flags)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(viewCount)
        parcel.writeString(webSearchUrl)
        parcel.writeInt(width)
    }

    /**
     * Zero means the flattened contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets the Parcelable machinery find it as the class's CREATOR
     * field when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<VideosValue> {
        override fun createFromParcel(parcel: Parcel): VideosValue {
            return VideosValue(parcel)
        }

        /**
         * The array starts filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<VideosValue?> {
            return arrayOfNulls(size)
        }
    }
}
