/*
 * Holds one attendee's user details and participation state so they can be passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The participation status travels as its enum name and is rebuilt by
 * the companion helper. Instances sort by full name.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus

data class AttendeeUser (
	val status: String?,
	var statusId: Long?,
	var participationStatus: RoomReservationParticipationStatus?,
	var isCustomer: Boolean = false,
	val signaturePath: String?,
	val userId: Long?,
	val firstName: String?,
	val lastName: String?,
	val email: String?,
	val iconPath: String?,
	val position: String?,
	val company: String?,
	val fullName: String?,
	val required: Boolean
): Parcelable, Comparable<AttendeeUser> {

	/**
	 * Each read must match writeToParcel's order and type one to one; a shifted read would put
	 * every later value into the wrong field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(Long::class.java.classLoader) as? Long,
		getRoomReservationParticipationStatusOrNull(parcel.readString()),
		parcel.readByte() != 0.toByte(),
		parcel.readString(),
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readByte() != 0.toByte()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		// writeValue keeps a null Long distinct from zero, unlike writeLong, and the constructor
		// reads it back with readValue.
		parcel.writeValue(statusId)
		// The enum is stored by constant name, or null when unset, so renaming a constant breaks
		// reading parcels that hold the old name.
		parcel.writeString(participationStatus?.name)
		parcel.writeByte(if (isCustomer) 1 else 0)
		parcel.writeString(signaturePath)
		parcel.writeValue(userId)
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeString(email)
		parcel.writeString(iconPath)
		parcel.writeString(position)
		parcel.writeString(company)
		parcel.writeString(fullName)
		parcel.writeByte(if (required) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null own fullName compares equal (0) to anything, while a null other fullName counts as
	 * "", so "Ann" sorts after it.
	 */
	override fun compareTo(other: AttendeeUser): Int {
		return fullName?.compareTo(other.fullName?:"")?:0
	}

	companion object CREATOR : Parcelable.Creator<AttendeeUser> {
		override fun createFromParcel(parcel: Parcel): AttendeeUser {
			return AttendeeUser(parcel)
		}

		override fun newArray(size: Int): Array<AttendeeUser?> {
			return arrayOfNulls(size)
		}
		
		private fun getRoomReservationParticipationStatusOrNull(enumItemName: String?): RoomReservationParticipationStatus? {
			return if (enumItemName == null) {
				null
			} else {
				// valueOf throws IllegalArgumentException for a name with no matching constant.
				RoomReservationParticipationStatus.valueOf(enumItemName)
			}
		}
	}
}
