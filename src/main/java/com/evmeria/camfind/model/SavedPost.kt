/*
 * Stores a saved post whose fields are mostly optional and copies it through a Parcel field by
 * field. Strings are written directly because writeString accepts null. Each nullable number or
 * boolean gets a flag telling createFromParcel whether a value follows. The creator mirrors the
 * write order exactly, and id is the only non-nullable field.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class SavedPost(
    val category: String?,
    val comments_count: Int?,
    val content: String?,
    val created_at: String?,
    val id: Long,
    val image_height: Int?,
    val image_url: String?,
    val image_width: Int?,
    val is_question: Boolean?,
    val question_status: String?,
    val search_result: String?,
    val status: String?,
    val user_avatar: String?,
    val user_id: Long?,
    val username: String?,
    val views_count: Int?
) : Parcelable {

    // Nullable primitives are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // A null count writes only the flag, so the parcel holds one int fewer than when a value
        // is present.
        if (comments_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments_count)
        }
        parcel.writeString(content)
        parcel.writeString(created_at)
        parcel.writeLong(id)
        if (image_height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_height)
        }
        parcel.writeString(image_url)
        if (image_width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_width)
        }
        if (is_question == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its flag. For example, false is written as 1 then
            // 0, true as 1 then 1, and null as a single 0.
            parcel.writeInt(if (is_question) 1 else 0)
        }
        parcel.writeString(question_status)
        parcel.writeString(search_result)
        parcel.writeString(status)
        parcel.writeString(user_avatar)
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // user_id is the one flagged value stored as a long, so its reader must call readLong
            // after the flag. For example, 42 is written as int 1 then long 42.
            parcel.writeLong(user_id)
        }
        parcel.writeString(username)
        if (views_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(views_count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedPost> {
        override fun createFromParcel(parcel: Parcel): SavedPost {
            // Arguments are evaluated left to right, which keeps the reads in writeToParcel's
            // order. A flag of 0 consumes only the flag, and any other flag also consumes the
            // value after it.
            return SavedPost(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SavedPost?> {
            return arrayOfNulls(size)
        }
    }
}
