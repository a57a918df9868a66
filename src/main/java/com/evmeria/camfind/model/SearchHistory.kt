/*
 * Stores one search history entry as a Room row keyed by a string id, and copies it through a
 * Parcel field by field in declaration order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey val id: String,
    val title: String,
    val image: String?,
    val date: Long

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeString(image)
            writeLong(date)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHistory> {
        override fun createFromParcel(parcel: Parcel): SearchHistory {
            // Only image may be null here, so it is read without !!, and the reads must follow the
            // write order: id, title, image, date.
            return with(parcel) {
                SearchHistory(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<SearchHistory?> {
            return arrayOfNulls(size)
        }
    }
}
