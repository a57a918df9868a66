/*
 * Carries one post's result-type switches and timestamps through a Parcel, and every property may
 * be null. Strings go straight through writeString and readString. Each nullable Int or Boolean is
 * stored as a presence flag, followed by its value only when present. createFromParcel reads the
 * same sequence back in constructor argument order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Setting(
    val created_at: String?,
    val id: Int?,
    val locations: Boolean?,
    val movies: Boolean?,
    val post_id: Int?,
    val related_images: Boolean?,
    val similar_items: Boolean?,
    val updated_at: String?,
    val web_results: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(created_at)
        // A null id writes a single 0, while id 7 writes 1 then 7, so the reader sees a nonzero
        // flag and reads one more Int.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (locations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean becomes 1 or 0 after its flag, so false is written as 1 then 0, and null
            // is written as just 0.
            dest.writeInt(if (locations) 1 else 0)
        }
        if (movies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (movies) 1 else 0)
        }
        if (post_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(post_id)
        }
        if (related_images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (related_images) 1 else 0)
        }
        if (similar_items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (similar_items) 1 else 0)
        }
        dest.writeString(updated_at)
        if (web_results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (web_results) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // and any nonzero stored value comes back as true.
            return Setting(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }

}
