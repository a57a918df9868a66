/*
 * Carries one place record and lets it be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor reads them
 * back in that exact order, so the two must change together. Each nullable nested object or list
 * is preceded by an int flag: 0 means absent and 1 means present. A present list then writes its
 * size, followed by each element through that element's own Parcelable code. The framework
 * rebuilds instances through the companion CREATOR.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * itemType falls back to its default only when the object is built in code; the Parcel constructor
 * always passes the stored value, which may be null.
 */
data class MapResult(var itemType : String? = "COMMON_ITEM",
    val address_components : List<AddressComponent>?,
    val adr_address : String?,
    val formatted_address : String?,
    val formatted_phone_number : String?,
    val geometry: Geometry,
    val icon : String?,
    val id : String?,
    val international_phone_number : String?,
    val name : String?,
    val opening_hours : OpeningHours?,
    val photos : List<Photo>?,
    val place_id : String,
    val plus_code: PlusCode?,
    val rating: Float,
    val reference : String?,
    val reviews : List<Review>?,
    val scope : String?,
    val types : List<String>?,
    val url : String?,
    val utc_offset: Int?,
    val vicinity : String?,
    val website : String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { it ->
            // presence flag, then the list size
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<AddressComponent>(size).apply {
                    repeat(size) {
                        // Element records sit back to back and each is consumed by the element
                        // type's creator, so size must match the count that was written.
                        add(parcelableCreator<AddressComponent>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Geometry.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else OpeningHours.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { it ->
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<Photo>(size).apply {
                    repeat(size) {
                        add(Photo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else PlusCode.CREATOR.createFromParcel(parcel) },
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt().let { it ->
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<Review>(size).apply {
                    repeat(size) {
                        add(Review.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        // A null list writes only the 0 flag; a two-item list writes 1, then 2, then both element
        // records.
        if(address_components == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(address_components.size)
            for(add in address_components) {
                add.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(adr_address)
        parcel.writeString(formatted_address)
        parcel.writeString(formatted_phone_number)
        // geometry is non-null, so it is written without a presence flag and read back directly.
        geometry.writeToParcel(parcel, flags)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(international_phone_number)
        parcel.writeString(name)
        if(opening_hours == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            opening_hours.writeToParcel(parcel, flags)
        }
        if(photos == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(photos.size)
            for(add in photos) {
                add.writeToParcel(parcel, flags)
            }
        }
        // place_id is non-null, so it is written without a flag and read back with a non-null
        // assertion.
        parcel.writeString(place_id)
        if(plus_code == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            plus_code.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(rating)
        parcel.writeString(reference)
        if(reviews == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            for(add in reviews) {
                add.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(scope)
        // writeStringList encodes a null list itself, and createStringArrayList turns that back
        // into null, so no extra flag is needed.
        parcel.writeStringList(types)
        parcel.writeString(url)
        // The flag keeps null apart from a real value: null writes 0, while an offset of 0 writes
        // 1 and then 0.
        if(utc_offset == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(utc_offset)
        }
        parcel.writeString(vicinity)
        parcel.writeString(website)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapResult> {
        override fun createFromParcel(parcel: Parcel): MapResult {
            return MapResult(parcel)
        }

        /**
         * The framework calls this to size typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MapResult?> {
            return arrayOfNulls(size)
        }
    }
}
