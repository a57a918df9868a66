/*
 * Holds a name and URL pair that can be passed in an Android Parcel, written and read as two
 * strings, name first.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class DeepLink(
	val name: String,
	val url: String
):Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeepLink> {
		override fun createFromParcel(parcel: Parcel): DeepLink {
			return DeepLink(parcel)
		}

		override fun newArray(size: Int): Array<DeepLink?> {
			return arrayOfNulls(size)
		}
	}
}
