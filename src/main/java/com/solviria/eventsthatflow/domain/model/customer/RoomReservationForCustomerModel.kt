/*
 * Parcels a customer's room reservation entry: nullable IDs, start time, duration and two status
 * enums. Fields are written and read in one fixed order. Nullable numbers go through writeValue
 * and readValue so that null survives, and enums travel as their names.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class RoomReservationForCustomerModel(
    val userId: Long,
    val roomReservationUserId: Long?,
    val roomReservationDraftId: Long?,
    val startDate: DateTime?,
    val durationInMinutes: Int?,
    val status: RoomReservationAttendeeStatus?,
    val reservationStatus: RoomReservationUserStatus?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()?.let { RoomReservationAttendeeStatus.valueOf(it) },
            parcel.readString()?.let { RoomReservationUserStatus.valueOf(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        // writeValue tags each value with its type, so a null ID comes back as null rather than 0.
        parcel.writeValue(roomReservationUserId)
        parcel.writeValue(roomReservationDraftId)
        parcel.writeValue(startDate?.millis)
        parcel.writeValue(durationInMinutes)
        parcel.writeString(status?.name)
        parcel.writeString(reservationStatus?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<RoomReservationForCustomerModel> {
        override fun createFromParcel(parcel: Parcel): RoomReservationForCustomerModel {
            return RoomReservationForCustomerModel(parcel)
        }

        override fun newArray(size: Int): Array<RoomReservationForCustomerModel?> {
            return arrayOfNulls(size)
        }
    }
}
