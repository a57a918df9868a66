/*
 * Holds one comment on a post as a Room row in the post_comment table, keyed by id, and flattens
 * it into a Parcel so it can pass between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "post_comment")
data class CamFindPostComment(val approved_answer: Boolean, val author_avatar: String, val author_id: Long, val author_username: String, val content: String, val created_at: String, @PrimaryKey val id: Long, val post_id: Long, val receiver_id: Long?, val receiver_username: String): Parcelable {
	/**
	 * Reads fields back in write order, so the boolean is true for any nonzero int, and
	 * receiver_id is null when its flag int is 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readLong(),
		parcel.readLong(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Stores the boolean as 1 or 0, which the readInt() != 0 check in the Parcel constructor
		// turns back into true or false.
		parcel.writeInt(if (approved_answer) 1 else 0)
		parcel.writeString(author_avatar)
		parcel.writeLong(author_id)
		parcel.writeString(author_username)
		parcel.writeString(content)
		parcel.writeString(created_at)
		parcel.writeLong(id)
		parcel.writeLong(post_id)
		// A nullable long is preceded by a presence flag
		if (receiver_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(receiver_id)
		}
		parcel.writeString(receiver_username)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CamFindPostComment> {
		override fun createFromParcel(parcel: Parcel): CamFindPostComment {
			return CamFindPostComment(parcel)
		}

		override fun newArray(size: Int): Array<CamFindPostComment?> {
			return arrayOfNulls(size)
		}
	}
}
