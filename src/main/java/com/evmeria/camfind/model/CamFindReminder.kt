/*
 * Carries a reminder, linked to a post by post_id, through a Parcel between Android components.
 * Only content is required, every other field may be null, and post_image and post_title can be
 * changed after creation. The Parcel constructor reads values in the same order writeToParcel
 * writes them, so adding or moving a field means changing both.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CamFindReminder(val content: String, val device_uid: String?, val id: Long?, val post_id: Long?, var post_image: String?, var post_title: String?, val remind_at: String?, val reminder_type: String?, val scoop_uid: String?, val timezone: String?): Parcelable {
	/**
	 * Nullable strings go straight through readString and writeString, while the two nullable ids
	 * need their flag ints first; only content is forced non-null with !!.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(content)
		parcel.writeString(device_uid)
		// Nullable longs are preceded by a presence flag
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(id)
		}
		if (post_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(post_id)
		}
		parcel.writeString(post_image)
		parcel.writeString(post_title)
		parcel.writeString(remind_at)
		parcel.writeString(reminder_type)
		parcel.writeString(scoop_uid)
		parcel.writeString(timezone)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CamFindReminder> {
		override fun createFromParcel(parcel: Parcel): CamFindReminder {
			return CamFindReminder(parcel)
		}

		override fun newArray(size: Int): Array<CamFindReminder?> {
			return arrayOfNulls(size)
		}
	}
}
