/*
 * Carries a place-details reply (attribution items, a MapResult and a status string) through an
 * Android Parcel. The layout is an attribution count, each attribution written as a
 * self-describing parcelable, the MapResult's own fields, then the status.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class GoogleMapsPlaceDetailsResult(
	val html_attributions: List<Parcelable>,
	val result: MapResult,
	val status: String
) : Parcelable {
	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			ArrayList<Parcelable?>(size).apply {
				repeat(size) {
					// readParcelable needs a class loader to rebuild each item's concrete type and
					// may return null, so the list is built as nullable and then cast to
					// List<Parcelable>.
					add(parcel.readParcelable(GoogleMapsPlaceDetailsResult::class.java.classLoader))
				}
			}
		} as List<Parcelable>,
		MapResult.CREATOR.createFromParcel(parcel),
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(html_attributions.size)
		for (parcelable in html_attributions) {
			parcel.writeParcelable(parcelable, flags)
		}
		result.writeToParcel(parcel, flags)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GoogleMapsPlaceDetailsResult> {
		override fun createFromParcel(parcel: Parcel): GoogleMapsPlaceDetailsResult {
			return GoogleMapsPlaceDetailsResult(parcel)
		}

		override fun newArray(size: Int): Array<GoogleMapsPlaceDetailsResult?> {
			return arrayOfNulls(size)
		}
	}
}
