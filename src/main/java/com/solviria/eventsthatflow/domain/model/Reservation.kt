/*
 * Carries an appointment's ids, attendee count, owner and whether the user must attend across a
 * Parcel, in one fixed field order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The appointment behind a schedule entry.
 */
data class Reservation(
    val roomReservationUserID: Long,
    val eventID: Long,
    val attendeesCount: Int,
    val ownerUser: SeminarUser?,
    val userAttendeeRequired: Boolean
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readParcelable(SeminarUser::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    /**
     * The two ids, the count and the flag are non-null and are read back with plain casts, so each
     * must be written here in the same slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomReservationUserID)
        parcel.writeValue(eventID)
        parcel.writeValue(attendeesCount)
        // writeParcelable records the owner's class with its data, or a null marker, and
        // readParcelable uses SeminarUser's class loader to rebuild it.
        parcel.writeParcelable(ownerUser, flags)
        parcel.writeValue(userAttendeeRequired)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation = Reservation(parcel)

        override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)
    }
}
