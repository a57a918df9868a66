/*
 * Converts a search response with five optional sections and four required fields to and from an
 * Android Parcel. A Parcel holds no field names, only values read back in sequence, so
 * writeToParcel and Creator.createFromParcel must visit the fields in the same order. Each
 * nullable section is preceded by an int flag. The companion's CREATOR is the entry point used to
 * rebuild an instance from a Parcel.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class SherlockSearchResult(
    val _type: String,
    val images: Images?,
    val news: News?,
    val queryContext: QueryContext,
    val rankingResponse: RankingResponse,
    val relatedSearches: RelatedSearches?,
    val searchUrl: String,
    val videos: Videos?,
    val webPages: WebPages?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_type)
        // A 0 flag marks an absent section and nothing more is written for it, while 1 means the
        // nested object's fields follow. For example, null images and present news write 0, then 1
        // followed by the news data.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        if (news == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            news.writeToParcel(parcel, flags)
        }
        // queryContext and rankingResponse are non-null, so they are written with no flag, and the
        // reader must not expect one.
        queryContext.writeToParcel(parcel, flags)
        rankingResponse.writeToParcel(parcel, flags)
        if (relatedSearches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relatedSearches.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchUrl)
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videos.writeToParcel(parcel, flags)
        }
        if (webPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webPages.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SherlockSearchResult> {
        override fun createFromParcel(parcel: Parcel): SherlockSearchResult {
            // Each readInt consumes the flag written beside the matching field, so reading one out
            // of step would misalign every later value. The two !! reads throw if the stream holds
            // null at those positions.
            return SherlockSearchResult(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else News.CREATOR.createFromParcel(parcel),
                QueryContext.CREATOR.createFromParcel(parcel),
                RankingResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RelatedSearches.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Videos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WebPages.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SherlockSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SherlockSearchResult> = Creator()
    }
}
