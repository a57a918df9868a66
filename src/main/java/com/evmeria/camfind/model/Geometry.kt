/*
 * Bundles a Location with an optional Viewport for parceling; the parcel holds the location's
 * data, then a flag, then the viewport only if present.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Geometry(
	val location: Location,
	val viewport: Viewport?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		Location.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Viewport.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		location.writeToParcel(parcel, flags)
		// A leading 0/1 marks whether a viewport follows
		if (viewport == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			viewport.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Geometry> {
		override fun createFromParcel(parcel: Parcel): Geometry {
			return Geometry(parcel)
		}

		override fun newArray(size: Int): Array<Geometry?> {
			return arrayOfNulls(size)
		}
	}
}
