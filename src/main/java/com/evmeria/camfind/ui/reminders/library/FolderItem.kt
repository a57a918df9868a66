/*
 * Describes one photo folder: its image count as text, the preview image path, the display name
 * and the folder path, and can be carried through a Parcel.
 */
package com.evmeria.camfind.ui.reminders.library

import android.os.Parcel
import android.os.Parcelable

data class FolderItem(
    val count: String,
    val previewImagePath: String,
    val folderName: String,
    val folderPath: String
) :
    Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(previewImagePath)
        parcel.writeString(folderName)
        parcel.writeString(folderPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FolderItem> {
        /**
         * Each readString() is forced non-null, so a Parcel holding null for any field throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): FolderItem {
            return FolderItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FolderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolderItem> = Creator()
    }
}
