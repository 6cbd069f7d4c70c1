/*
 * Holds one digital print's details and makes it Parcelable so it can travel in a Bundle or
 * Intent; writeToParcel and the Parcel constructor must stay in step field by field.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalPrint (
    val id : Long,
    val name: String?,
    val path: String?,
    val openByType: String?,
    val mode: String?,
    val progress: Float?,
    val isAbleToShare: Boolean?,
    val disclaimer: String?
    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
      ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(openByType)
        parcel.writeString(mode)
        // writeValue tags each value with its type, so a null progress or isAbleToShare reads back
        // as null instead of a default.
        parcel.writeValue(progress)
        parcel.writeValue(isAbleToShare)
        parcel.writeString(disclaimer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalPrint> {
        override fun createFromParcel(parcel: Parcel): DigitalPrint {
            return DigitalPrint(parcel)
        }

        override fun newArray(size: Int): Array<DigitalPrint?> {
            return arrayOfNulls(size)
        }
    }
}
