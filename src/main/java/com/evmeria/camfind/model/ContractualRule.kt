/*
 * Holds a type string and a text string and can be passed between Android components as a
 * Parcelable. It is written as the two strings and read back in the same order.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class ContractualRule(
    val _type: String,
    val text: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_type)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractualRule> {
        override fun createFromParcel(parcel: Parcel): ContractualRule {
            // Reads happen in write order, and each !! turns a null read into an exception.
            return ContractualRule(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContractualRule?> {
            return arrayOfNulls(size)
        }
    }

}
