/*
 * Holds one media item's URLs, dimensions, host page and metadata, and makes it Parcelable so
 * Android can pass it between components. writeToParcel and the private Parcel constructor walk
 * the fifteen fields in the same fixed order. Any added or reordered field must change both, or
 * every later read lands on the wrong value.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Value(
    val accentColor: String?,
    val contentSize: String?,
    val contentUrl: String,
    val datePublished: String?,
    val encodingFormat: String?,
    val height: Int?,
    val hostPageDisplayUrl: String?,
    val hostPageUrl: String?,
    val imageId: String?,
    val imageInsightsToken: String,
    val name: String?,
    val thumbnail: Thumbnail?,
    val thumbnailUrl: String?,
    val webSearchUrl: String?,
    val width: Int?
): Parcelable {
    /**
     * Android looks up this object by the name CREATOR to rebuild Value instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel)
        }

        override fun newArray(size: Int): Array<Value?> {
            // Array slots start as null, which is why the element type is nullable.
            return arrayOfNulls(size)
        }
    }

    // Nullable fields are preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        accentColor = parcel.readString(),
        contentSize = parcel.readString(),
        contentUrl = parcel.readString()!!,
        datePublished = parcel.readString(),
        encodingFormat = parcel.readString(),
        height = if (parcel.readInt() == 0) null else parcel.readInt(),
        hostPageDisplayUrl = parcel.readString(),
        hostPageUrl = parcel.readString(),
        imageId = parcel.readString(),
        imageInsightsToken = parcel.readString()!!,
        name = parcel.readString(),
        thumbnail = if (parcel.readInt() == 0) null else Thumbnail.CREATOR.createFromParcel(parcel),
        thumbnailUrl = parcel.readString(),
        webSearchUrl = parcel.readString(),
        width = if (parcel.readInt() == 0) null else parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match, in position and type, the read in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // Strings go straight in with no flag, because readString can return null by itself.
        parcel!!.writeString(accentColor)
        parcel!!.writeString(contentSize)
        // contentUrl is read back with !!, so the constructor throws if a null was written here.
        parcel!!.writeString(contentUrl)
        parcel!!.writeString(datePublished)
        parcel!!.writeString(encodingFormat)
        // A null height writes only 0; height 480 writes 1 then 480. On read, the constructor sees
        // 0 and sets null without reading a second int.
        if (height == null) {
            parcel!!.writeInt(0)
        } else {
            parcel!!.writeInt(1)
            parcel!!.writeInt(height)
        }
        parcel!!.writeString(hostPageDisplayUrl)
        parcel!!.writeString(hostPageUrl)
        parcel!!.writeString(imageId)
        // imageInsightsToken is also read back with !!.
        parcel!!.writeString(imageInsightsToken)
        parcel!!.writeString(name)
        if (thumbnail == null) {
            parcel!!.writeInt(0)
        } else {
            parcel!!.writeInt(1)
            // The thumbnail's fields are written inline into this same parcel, right after the
            // flag 1, and Thumbnail.CREATOR reads them back from that spot.
            thumbnail.writeToParcel(parcel, flags)
        }

        parcel!!.writeString(thumbnailUrl)
        parcel!!.writeString(webSearchUrl)
        // width uses the same flag-then-value layout as height.
        if (width == null) {
            parcel!!.writeInt(0)
        } else {
            parcel!!.writeInt(1)
            parcel!!.writeInt(width)
        }
    }
}
