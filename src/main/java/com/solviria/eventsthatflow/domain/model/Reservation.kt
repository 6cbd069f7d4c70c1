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

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readParcelable(SeminarUser::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(roomReservationUserID)
        writeLong(eventID)
        writeInt(attendeesCount)
        writeParcelable(ownerUser, flags)
        writeByte(if (userAttendeeRequired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation = Reservation(parcel)

        override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)
    }
}
