/*
 * Lets a list of Language values travel in an Android Parcel; the parcel constructor reads back
 * exactly what writeToParcel writes, a size then each entry in order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Data(
	val languages: ArrayList<Language>
) : Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			ArrayList<Language>(size).apply {
				// Each entry is read by Language's own creator, so its layout must match
				// Language.writeToParcel.
				repeat(size) { add(Language.CREATOR.createFromParcel(parcel)) }
			}
		}
	)

	// Written as a count followed by each language's own parcel data
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(languages.size)
		for (language in languages) {
			language.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(parcel)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

}
