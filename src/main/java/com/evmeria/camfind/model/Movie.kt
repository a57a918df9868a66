/*
 * Carries one movie entry as five nullable strings and flattens it to a Parcel so it can pass
 * between Android components. createFromParcel reads the strings back in exactly the order
 * writeToParcel wrote them.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Movie(
    val domain: String?,
    val image_url: String?,
    val link: String?,
    val movie_uid: String?,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(domain)
        out.writeString(image_url)
        out.writeString(link)
        out.writeString(movie_uid)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Movie> {
        /**
         * Null fields come back as null, because readString returns null wherever writeString was
         * given null.
         */
        override fun createFromParcel(parcel: Parcel): Movie {
            return Movie(
                domain = parcel.readString(),
                image_url = parcel.readString(),
                link = parcel.readString(),
                movie_uid = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }
}
