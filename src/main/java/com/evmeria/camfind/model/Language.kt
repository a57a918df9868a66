/*
 * Holds a language value and its name, written to a Parcel as two strings in field order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Language(
        val language: String,
        val name: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(name)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Language> {
            // Reads both strings in write order; each !! throws if a null string is read back.
            override fun createFromParcel(source: Parcel): Language = Language(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)

        }
    }
}
