/*
 * Holds one shop result for a search, with the price both as display text and as a whole number of
 * cents, and passes through a Parcel as ten values in declaration order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class SearchShopResultItem(
    val amount: String,
    val id: String,
    val image: String,
    val platform: String,
    val platform_domain: String,
    val price: String,
    val price_currency: String,
    val price_value_in_cents: Int,
    val title: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(platform)
        dest.writeString(platform_domain)
        dest.writeString(price)
        dest.writeString(price_currency)
        // The cents value is the only Int and sits in the eighth slot, and createFromParcel calls
        // readInt at that same position, so adding a field before it shifts every later read.
        dest.writeInt(price_value_in_cents)
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchShopResultItem> {
        override fun createFromParcel(parcel: Parcel): SearchShopResultItem {
            // Every string is asserted non-null, which matches the non-null properties that were
            // written.
            return with(parcel) {
                SearchShopResultItem(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<SearchShopResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
