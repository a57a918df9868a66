/*
 * Holds a keyword whose fields may all be null, made Parcelable. writeToParcel and CREATOR must
 * handle the fields in the same order, or every later field is misread.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Keyword(
        val created_at: String?,
        val id: Int?,
        val updated_at: String?,
        val word: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(created_at)
            // A presence flag precedes the nullable id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(updated_at)
            writeString(word)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Keyword> {
            // Arguments are evaluated left to right, matching the write order. The first readInt
            // is the presence flag: 0 gives a null id without reading another int, and 1 reads the
            // following int as the id.
            override fun createFromParcel(source: Parcel): Keyword =
                Keyword(source.readString(), if (source.readInt() == 0) null else source.readInt(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<Keyword?> = arrayOfNulls(size)

        }
    }
}
