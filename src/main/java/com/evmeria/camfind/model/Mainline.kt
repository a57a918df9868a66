/*
 * Carries a list of Item objects through a Parcel. It writes the list size, then each Item's own
 * fields inline, and rebuilds the list in order through Item.CREATOR.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class Mainline(
        val items: List<Item>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Items are written back to back with no separators, so this count tells createFromParcel
        // how many to read.
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mainline> {
            override fun createFromParcel(source: Parcel): Mainline {
                val temp = mutableListOf<Item>()
                // A count of zero skips the loop and returns a Mainline with an empty list.
                val count = source.readInt()
                for (i in 0 until count) {
                    val item = Item.CREATOR.createFromParcel(source)
                    temp.add(item)
                }
                return Mainline(temp)
            }
            override fun newArray(size: Int): Array<Mainline?> = arrayOfNulls(size)

        }
    }
}
