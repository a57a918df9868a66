/*
 * Link record with nullable strings and ints, packed into a Parcel field by field. Strings are
 * written directly, while each Int? is preceded by a presence flag. createFromParcel must read
 * back that same sequence.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CustomLink(
    val created_at: String?,
    val domain: String?,
    val id: Int?,
    val link: String?,
    val post_id: Int?,
    val snippet: String?,
    val title: String?,
    val updated_at: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(domain)

        // Nullable ints are preceded by a 0/1 presence flag
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(link)

        // Uses the same flag scheme as id: null writes only 0, while 42 writes 1 and then 42.
        if(post_id == null) {
           parcel.writeInt(0)
       } else {
           parcel.writeInt(1)
           parcel.writeInt(post_id)
       }

        parcel.writeString(snippet)
        parcel.writeString(title)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomLink> {
        override fun createFromParcel(parcel: Parcel): CustomLink {
            // Arguments are evaluated left to right, so each readInt flag is checked before its
            // value is read. Swapping or dropping one shifts every later field.
            return CustomLink(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomLink?> {
            return arrayOfNulls(size)
        }
    }

}
