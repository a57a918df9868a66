/*
 * Sends opening hours through a Parcel as an open_now flag, an optional list of Period entries and
 * optional weekday_text strings. writeToParcel and createFromParcel must stay in lockstep: the
 * boolean travels as an int, periods as a presence marker, then a count, then each Period's own
 * fields, and weekday_text goes last through the string-list helpers.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

data class OpeningHours(
    val open_now: Boolean,
    val periods: List<Period>?,
    val weekday_text: List<String>?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            // Any nonzero int reads as true, though writeToParcel only writes 1 or 0.
            val open_now = parcel.readInt() != 0
            // A leading 0 marks a null period list
            val periods = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, two periods are written as 1, then 2, then two Period bodies, and
                // this loop reads exactly that many Close and Open records.
                val size = parcel.readInt()
                val list = ArrayList<Period>(size)
                for (i in 0 until size) {
                    list.add(Period.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return OpeningHours(
                open_now,
                periods,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (open_now) 1 else 0)
        if (periods == null) {
            // The 0 marker alone stands for null, so no count follows it; an empty list instead
            // writes 1 and then 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periods.size)
            for (period in periods) {
                period.writeToParcel(out, flags)
            }
        }
        // Written after all the period data because createFromParcel reads it only once the period
        // loop is done; a null list is read back as null.
        out.writeStringList(weekday_text)
    }
}
