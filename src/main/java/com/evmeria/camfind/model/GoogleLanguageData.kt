/*
 * Wraps a Data value so it can be parceled; its parcel form is exactly Data's, with nothing added
 * before or after.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class GoogleLanguageData(
	val data: Data
) : Parcelable {
	constructor(parcel: Parcel) : this(
		Data.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		data.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GoogleLanguageData> {
		override fun createFromParcel(parcel: Parcel): GoogleLanguageData {
			return GoogleLanguageData(parcel)
		}

		override fun newArray(size: Int): Array<GoogleLanguageData?> {
			return arrayOfNulls(size)
		}
	}
}
