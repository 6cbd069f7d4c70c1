/*
 * Holds a seminar location, with a required id, optional text fields and a mutable list of rooms,
 * and makes it Parcelable so Android can pass it through a Parcel. The secondary constructor reads
 * the fields in exactly the order writeToParcel writes them: id, name, address, zip code, city,
 * description, then the typed room list. CREATOR rebuilds instances through that constructor.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SeminarLocation (
        val seminarLocationID: Long,
        val name: String? = null,
        val address: String? = null,
        val zipCode: String? = null,
        val city: String? = null,
        val description: String? = null,
        val rooms: MutableList<Room> = ArrayList()
): Parcelable {
    /**
     * If the parcel yields no room list, an empty ArrayList is used, so rooms is never null after
     * reading.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Room.CREATOR) ?: ArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seminarLocationID)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(description)
        // Each Room is flattened through its own Parcelable code, which Room.CREATOR reverses when
        // reading.
        parcel.writeTypedList(rooms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeminarLocation> {
        override fun createFromParcel(parcel: Parcel): SeminarLocation {
            return SeminarLocation(parcel)
        }

        override fun newArray(size: Int): Array<SeminarLocation?> {
            return arrayOfNulls(size)
        }
    }
}
