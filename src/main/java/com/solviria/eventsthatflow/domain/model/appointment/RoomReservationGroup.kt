/*
 * Describes a named group of rooms tied to a seminar, with image paths and a mutable ordinal, and
 * parcels it so it can pass between Android components. The field order in writeToParcel is the
 * read order of the Parcel constructor.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class RoomReservationGroup(
    val roomReservationGroupID: Long,
    val seminarID: Long,
    val name: String,
    val imagePath: String,
    val iPadImagePath: String,
    var ordinal: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomReservationGroup> {
        /**
         * Fixed negative ids are kept beside the Parcelable factory; nothing in this class assigns
         * or checks them.
         */
        const val VIEW_ALL_ID = -1L
        const val ROOMS_ID = -2L
        const val CUSTOM_LOCATION_ID = -3L
        override fun createFromParcel(parcel: Parcel): RoomReservationGroup {
            return RoomReservationGroup(parcel)
        }

        override fun newArray(size: Int): Array<RoomReservationGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomReservationGroupID)
        parcel.writeLong(seminarID)
        parcel.writeString(name)
        parcel.writeString(imagePath)
        parcel.writeString(iPadImagePath)
        parcel.writeInt(ordinal)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null string in the Parcel becomes an empty string, so the non-null String fields always
     * hold a value.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt()
            )
}
