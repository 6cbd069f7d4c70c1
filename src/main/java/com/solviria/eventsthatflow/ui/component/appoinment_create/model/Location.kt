/*
 * Describes a bookable room slot with its reservation timestamps, seat count and two flags, and
 * passes it between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: four longs, a string, an int, then one byte per
 * boolean. CREATOR rebuilds instances through that constructor.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import android.os.Parcel
import android.os.Parcelable

class Location (val roomId: Long,
                val reservationDateTimestamp: Long,
                val reservationFromTimestamp: Long,
                val reservationToTimestamp: Long,
                val roomName: String,
                val roomSeatsCount: Int,
                val isAvAvailable: Boolean,
                var isCapacityShown: Boolean = false) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Converts the millisecond span to whole seconds, e.g. 5,400,000 ms between from and to gives
     * 5400.
     */
    fun getDuration(): Int {
        return ((reservationToTimestamp - reservationFromTimestamp) / 1000).toInt()
    }

    /**
     * 5400 seconds gives 90 minutes; integer division drops leftover seconds.
     */
    fun getDurationInMinutes(): Int {
        return getDuration() / 60
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(reservationDateTimestamp)
        parcel.writeLong(reservationFromTimestamp)
        parcel.writeLong(reservationToTimestamp)
        parcel.writeString(roomName)
        parcel.writeInt(roomSeatsCount)
        // Each boolean is written as 1 or 0, matching the != 0 check on read.
        parcel.writeByte(if (isAvAvailable) 1 else 0)
        parcel.writeByte(if (isCapacityShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
