/*
 * Describes one saved scoop as a Room row in the scoops table that can also travel in a Parcel.
 * The constructor's scoopFolderId sets the derived isFolder and scoopType columns. The parcel
 * carries only the six constructor values, so a scoop read back from a Parcel gets both derived
 * fields computed again from its folder id.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evmeria.camfind.utils.SharedPreferencesHelper

@Entity(tableName = "scoops")
class Scoop(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "created_by") val userId: Long = SharedPreferencesHelper.userId,
    var scoopName: String,
    @ColumnInfo(name = "category_id") var scoopFolderId: Long = -2L,
    @ColumnInfo(name = "path") var imagePath: String = "",
    var imageName: String = ""
) : Parcelable {
    /**
     * A folder is the scoop saved without a folder id of its own (-2); hidden scoops (-3) get no
     * type, so the image list leaves them out.
     */
    @ColumnInfo(name = "is_folder")
    var isFolder: Boolean = scoopFolderId == -2L

    /**
     * For any other folder id, say 5, the type is "image" and isFolder is false.
     */
    @ColumnInfo(name = "scoop_type")
    var scoopType: String? = when (scoopFolderId) { -2L -> "folder"; -3L -> null; else -> "image" }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the constructor order that createFromParcel reads back, and
     * isFolder and scoopType are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(scoopName)
        parcel.writeLong(scoopFolderId)
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
    }

    companion object CREATOR : Parcelable.Creator<Scoop> {
        override fun createFromParcel(parcel: Parcel): Scoop {
            // The !! checks hold because all three strings were written from non-null properties.
            return Scoop(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Scoop?> {
            return arrayOfNulls(size)
        }
    }

}
