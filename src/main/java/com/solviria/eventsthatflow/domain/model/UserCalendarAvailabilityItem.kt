/*
 * Holds one user's conflict flags and calendar entries for an availability check, parcelled so it
 * can move between Android components. The three non-null Booleans are stored as single bytes, 1
 * for true and 0 for false, and read back by testing for non-zero. They are read in the same order
 * they are written.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class UserCalendarAvailabilityItem(
    val userID: Long,
    val conflictsAvailable: Boolean,
    val conflictIsHardStop: Boolean,
    val conflictIsExchange: Boolean,
    val userCalendarItems: List<UserCalendar>?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(UserCalendar.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userID)
        parcel.writeByte(if (conflictsAvailable) 1 else 0)
        parcel.writeByte(if (conflictIsHardStop) 1 else 0)
        parcel.writeByte(if (conflictIsExchange) 1 else 0)
        // Nested entries use UserCalendar's own parcel code, and a null list is read back as null.
        parcel.writeTypedList(userCalendarItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCalendarAvailabilityItem> {
        override fun createFromParcel(parcel: Parcel): UserCalendarAvailabilityItem {
            return UserCalendarAvailabilityItem(parcel)
        }

        override fun newArray(size: Int): Array<UserCalendarAvailabilityItem?> {
            return arrayOfNulls(size)
        }
    }
}
