/*
 * Holds one user's engagement with a room reservation and a seminar, and lets Android pass it
 * between components as a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, since a Parcel carries no field names. Enums travel as their constant names,
 * dates as epoch milliseconds, and nullable Longs as tagged values so that null survives the trip.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class UserEngagementModel(

	var userID: Long,

	var status: RoomReservationAttendeeStatus?,

	var participationStatus: RoomReservationParticipationStatus?,

	var roomReservationStatus: RoomReservationUserStatus?,

	var roomReservationUserID: Long?,

	var appointmentName: String?,

	var hostFullName: String?,

	var startDate: DateTime?,

	var endDate: DateTime?,

	var seminarName: String?,

	var timeZoneID: String?,

	var timeZoneAbbr: String?,

	var location: String?,

	var hostUserID: Long?

) : Parcelable {

	/**
	 * Reads each field in the order writeToParcel writes it, so reordering either side shifts
	 * every later read. valueOf throws IllegalArgumentException if a stored name is no longer a
	 * constant of its enum.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(), // userID

		parcel.readString()?.let { RoomReservationAttendeeStatus.valueOf(it) }, // status

		parcel.readString()?.let { RoomReservationParticipationStatus.valueOf(it) }, // participationStatus

		parcel.readString()?.let { RoomReservationUserStatus.valueOf(it) }, // roomReservationStatus

		parcel.readValue(Long::class.java.classLoader) as? Long?, // roomReservationUserID

		parcel.readString(), // appointmentName

		parcel.readString(), // hostFullName

		(parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },

		(parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },

		parcel.readString(), // seminarName

		parcel.readString(), // timeZoneID

		parcel.readString(), // timeZoneAbbr

		parcel.readString(), // location

		parcel.readValue(Long::class.java.classLoader) as? Long // hostUserID
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(userID)
		parcel.writeString(status?.name)
		parcel.writeString(participationStatus?.name)
		parcel.writeString(roomReservationStatus?.name)
		// writeValue is used instead of writeLong because it writes a type tag, so null can be
		// stored and readValue later returns null.
		parcel.writeValue(roomReservationUserID)
		parcel.writeString(appointmentName)
		parcel.writeString(hostFullName)
		// Only the instant is kept; the reader rebuilds it in UTC, so a 10:00 time at +02:00 comes
		// back as 08:00 UTC. A null date is written as null and read back as null.
		parcel.writeValue(startDate?.millis)
		parcel.writeValue(endDate?.millis)
		parcel.writeString(seminarName)
		parcel.writeString(timeZoneID)
		parcel.writeString(timeZoneAbbr)
		parcel.writeString(location)

		parcel.writeValue(hostUserID)
	}

	override fun describeContents(): Int = 0

	/**
	 * Android looks up this CREATOR to rebuild instances, and newArray returns an array filled
	 * with nulls.
	 */
	companion object CREATOR : Creator<UserEngagementModel> {
		override fun createFromParcel(parcel: Parcel): UserEngagementModel {
			return UserEngagementModel(parcel)
		}

		override fun newArray(size: Int): Array<UserEngagementModel?> {
			return arrayOfNulls(size)
		}
	}
}
