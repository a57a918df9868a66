/*
 * Holds a user profile and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes each field in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order, so both must change together. Booleans travel as ints 1
 * or 0. The two nullable counts travel as a presence flag followed by a long.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class CamFindUser(
    val avatar_medium_url: String,
    val avatar_tiny_url: String,
    val avatar_url: String,
    val banned: Boolean,
    val bio: String?,
    val category: String,
    val email: String,
    val favorites_count: Long,
    var follow_count: Long?,
    var follower_count: Long?,
    val id: Long,
    var is_follow_request_sent: Boolean,
    var is_following_user: Boolean,
    val posts_count: Int,
    val publicly_available: Boolean,
    val username: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_medium_url)
        parcel.writeString(avatar_tiny_url)
        parcel.writeString(avatar_url)
        parcel.writeInt(if(banned) 1 else 0)
        // bio is nullable: writeString accepts null and readString returns it, so the reader has
        // no !! here.
        parcel.writeString(bio)
        parcel.writeString(category)
        parcel.writeString(email)
        parcel.writeLong(favorites_count)

        // Nullable counts are written as a presence flag followed by the value
        if(follow_count == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because follow_count is a mutable property, so the null check above
            // does not smart-cast it.
            parcel.writeLong(follow_count!!)
        }

        if(follower_count == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(follower_count!!)
        }

        parcel.writeLong(id)
        parcel.writeInt(if(is_follow_request_sent) 1 else 0)
        parcel.writeInt(if(is_following_user) 1 else 0)
        parcel.writeInt(posts_count)
        parcel.writeInt(if(publicly_available) 1 else 0)
        parcel.writeString(username)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CamFindUser> {
        override fun createFromParcel(parcel: Parcel): CamFindUser {
            // Arguments are positional in constructor order and mirror the write sequence. For
            // example, the int read after favorites_count decides whether a long follows for
            // follow_count; 0 gives null. Each !! throws if a required string came back null.
            return CamFindUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() != 0)
                    parcel.readLong()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readLong()
                else
                    null,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CamFindUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CamFindUser> = Creator()
    }
}
