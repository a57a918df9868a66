/*
 * Maps a row of the Room table category, with is_pseudo_category stored in the column pseudo, and
 * lets it travel between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and CREATOR passes that constructor to the
 * framework.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
data class PostCategory(
    val created_at: String,
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "pseudo") val is_pseudo_category: Boolean,
    val position: Int,
    val title: String,
    val updated_at: String
) : Parcelable {
    /**
     * Strings are read back with !!, so a null string at any of these positions throws, and every
     * string written must be non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(id)
        // Parcel has no boolean write, so true is sent as 1 and the reader treats any non-zero int
        // as true.
        parcel.writeInt(if (is_pseudo_category) 1 else 0)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostCategory>{
        override fun createFromParcel(parcel: Parcel): PostCategory {
            return PostCategory(parcel)
        }

        override fun newArray(size: Int): Array<PostCategory?> {
            return arrayOfNulls(size)
        }
    }
}
